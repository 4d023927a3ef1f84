/*
 * Loads a page of data-bank entries, optionally filtered by a search term, through DataBankRequest
 * and shows them on a DataBankView.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.DataBankBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.api.request.DataBankRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.DataBankView;
import app.util2.CommonUtils;

public class DataBankPresenter<T extends IView> extends BasePresenter {

    public DataBankRequest api = new DataBankRequest();

    public void loadDataBank(int page, String search) {
        if (viewRef.get() == null || api == null) {
            return;
        }
        final DataBankView view = (DataBankView) viewRef.get();
        // search goes through CommonUtils.nullToEmpty before being sent as q, and per_page is sent
        // as the string "10". For example, loadDataBank(2, "pipe") sends q "pipe", page 2 and
        // per_page "10".
        WeakParams params = new WeakParams()
                .with("q", CommonUtils.nullToEmpty(search))
                .with("page", page)
                .with("per_page", "10");
        addDisposable(api
                .fetchDataBank(new BaseBeanObserver<DataBankBean>() {
                    @Override
                    public void onSuccess(DataBankBean result) {
                        view.setLoading(false);
                        view.showDataBank(result);
                    }

                    @Override
                    public void onFailed(String code, String msg, BaseBean<DataBankBean> response) {
                        // Failure does not reach showError: after loading is cleared the view is
                        // told to showLoading, and the server message is not used.
                        view.setLoading(false);
                        view.showLoading();
                    }
                }, params));
    }
}
