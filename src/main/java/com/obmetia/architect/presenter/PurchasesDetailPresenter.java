/*
 * Loads purchase detail for one month and shows it on a PurchasesDetailView, clearing the loading
 * state on either outcome.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.PurchasesDetailBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.base.BaseBeanObserver;
import app.base.IView;
import app.api.request.PurchasesDetailRequest;
import app.ui.view.PurchasesDetailView;

public class PurchasesDetailPresenter<T extends IView> extends BasePresenter {

    public PurchasesDetailRequest detailModel = new PurchasesDetailRequest();

    public void loadPurchasesDetail(int project_id, int month) {
        if (viewRef.get() == null || detailModel == null) return;
        PurchasesDetailView view = (PurchasesDetailView) viewRef.get();
        // The request is made with month alone; the view captured above serves both callbacks, so
        // they do not check viewRef again.
        addDisposable(detailModel.fetchPurchasesDetail(new BaseBeanObserver<PurchasesDetailBean>() {
            @Override
            public void onSuccess(PurchasesDetailBean BaseBean) {
                view.setLoading(false);
                view.showPurchasesDetail(BaseBean);
            }

            // A failure shows no code or message: after loading is cleared, the view's showLoading
            // is called.
            @Override
            public void onFailed(String code, String msg, BaseBean<PurchasesDetailBean> hisBean) {
                view.setLoading(false);
                view.showLoading();
            }
        }, month));
    }
}
