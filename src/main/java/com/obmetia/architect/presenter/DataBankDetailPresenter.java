/*
 * Fetches one data-bank entry by numeric id through DataBankDetailRequest and shows it on a
 * DataBankDetailView, switching loading off in both callbacks.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.DataBankDetailBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.api.request.DataBankDetailRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.ui.view.DataBankDetailView;

public class DataBankDetailPresenter<T extends IView> extends BasePresenter {
    public DataBankDetailRequest api = new DataBankDetailRequest();

    public void loadDataBankDetail(int id) {
        if (viewRef.get() == null || api == null) {
            return;
        }
        // Taken once after the guard, so a response goes to the view that was attached when the
        // request started, even if the reference changes later.
        final DataBankDetailView view = (DataBankDetailView) viewRef.get();
        addDisposable(api
                .fetchDataBankDetail(new BaseBeanObserver<DataBankDetailBean>() {
                    @Override
                    public void onSuccess(DataBankDetailBean result) {
                        view.setLoading(false);
                        view.showDataBankDetail(result);
                    }

                    @Override
                    public void onFailed(String code, String msg, BaseBean<DataBankDetailBean> response) {
                        // Failure passes the server's code and message on unchanged.
                        view.setLoading(false);
                        view.showError(code, msg);
                    }
                }, id));
    }
}
