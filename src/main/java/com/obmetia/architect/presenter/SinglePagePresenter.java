/*
 * Loads manual content without parameters and shows it, or an error, on a ManualDetailView.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.ManualBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.base.BaseBeanObserver;
import app.base.IView;
import app.api.request.ManualRequest;
import app.ui.view.ManualDetailView;

public class SinglePagePresenter<T extends IView> extends BasePresenter {
    public ManualRequest manualModel = new ManualRequest();

    public void loadManual() {
        if (viewRef.get() == null || manualModel == null) return;
        // Neither callback clears a loading flag; each re-reads viewRef and casts it to
        // ManualDetailView, relying on the view still being attached when the response comes back.
        addDisposable(manualModel.fetchManual(new BaseBeanObserver<ManualBean>() {
            @Override
            public void onSuccess(ManualBean BaseBean) {
                ((ManualDetailView) viewRef.get()).showManual(BaseBean);
            }

            @Override
            public void onFailed(String code, String msg, BaseBean<ManualBean> hisBean) {
                ((ManualDetailView) viewRef.get()).showError(code, msg);
            }
        }));
    }
}
