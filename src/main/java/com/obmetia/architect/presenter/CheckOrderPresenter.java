/*
 * Requests check-order data for an SN code through CheckOrderRequest and reflects the result on a
 * BaseEmptyView.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.CheckOrderBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.api.request.CheckOrderRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.BaseEmptyView;

public class CheckOrderPresenter<T extends IView> extends BasePresenter {
    public CheckOrderRequest api = new CheckOrderRequest();

    public void loadCheckOrder(String snCode) {
        if (viewRef.get() == null || api == null) {
            return;
        }
        // The view is captured once here, so both callbacks act on this instance instead of
        // re-reading the reference when the response arrives. The cast throws ClassCastException
        // if the attached view is not a BaseEmptyView.
        final BaseEmptyView view = (BaseEmptyView) viewRef.get();
        WeakParams params = new WeakParams()
                .with("demo", snCode);
        addDisposable(api
                .fetchCheckOrder(new BaseBeanObserver<CheckOrderBean>() {
                    @Override
                    public void onSuccess(CheckOrderBean result) {
                        // A successful CheckOrderBean only ends loading; nothing from it reaches
                        // the view.
                        view.setLoading(false);
                    }

                    @Override
                    public void onFailed(String code, String msg, BaseBean<CheckOrderBean> response) {
                        view.setLoading(false);
                        view.showError(code, msg);
                    }
                }, params));
    }
}
