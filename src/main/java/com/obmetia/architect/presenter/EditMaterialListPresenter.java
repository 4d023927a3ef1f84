/*
 * Fetches the detail of one plan by id through PlanDetailRequest and displays it on a PlanView,
 * clearing loading on both outcomes.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.PlanDetailBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.api.request.PlanDetailRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.ui.view.PlanView;

public class EditMaterialListPresenter<T extends IView> extends BasePresenter {
    public PlanDetailRequest api = new PlanDetailRequest();

    public void loadPlanDetail(int planId) {
        if (viewRef.get() == null || api == null) {
            return;
        }
        // Captured once, so a failed PlanView cast surfaces here before the request is made, and
        // both callbacks use this same instance.
        final PlanView view = (PlanView) viewRef.get();
        addDisposable(api
                .fetchPlanDetail(new BaseBeanObserver<PlanDetailBean>() {
                    @Override
                    public void onSuccess(PlanDetailBean result) {
                        view.setLoading(false);
                        // The whole PlanDetailBean is handed over; no fields are read here.
                        view.showPlanDetail(result);
                    }

                    @Override
                    public void onFailed(String code, String msg, BaseBean<PlanDetailBean> response) {
                        view.setLoading(false);
                        // The server's code and message go to showError unchanged.
                        view.showError(code, msg);
                    }
                }, planId));
    }
}
