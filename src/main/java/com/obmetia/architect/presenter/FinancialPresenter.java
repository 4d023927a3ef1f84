/*
 * Loads one page of financial records through FinancialRequest and shows them on a FinancialView,
 * clearing loading on both outcomes.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.FinancialBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.api.request.FinancialRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.FinancialView;

public class FinancialPresenter<T extends IView> extends BasePresenter {
    public FinancialRequest api = new FinancialRequest();

    public void loadFinancials(int pageNo) {
        if (viewRef.get() == null || api == null) {
            return;
        }
        // Captured once after the guard; both callbacks use this instance.
        final FinancialView view = (FinancialView) viewRef.get();
        // Unlike the data-bank and expense lists, per_page here is the integer 20, so
        // loadFinancials(1) asks for page 1 with per_page 20.
        WeakParams params = new WeakParams()
                .with("page", pageNo)
                .with("per_page", 20);
        addDisposable(api
                .fetchFinancial(new BaseBeanObserver<FinancialBean>() {
                    @Override
                    public void onSuccess(FinancialBean result) {
                        view.setLoading(false);
                        view.showFinancial(result);
                    }

                    @Override
                    public void onFailed(String code, String msg, BaseBean<FinancialBean> response) {
                        // Failure calls showLoading after clearing loading and drops the server
                        // code and message.
                        view.setLoading(false);
                        view.showLoading();
                    }
                }, params));
    }
}
