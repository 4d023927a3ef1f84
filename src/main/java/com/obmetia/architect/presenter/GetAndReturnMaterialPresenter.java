/*
 * Fetches one page of appliance entries of a given type and pushes the result to an
 * AppliancesView. The query is built from the caller's page and type, the subscription is handed
 * to addDisposable, and both outcomes clear the loading state before they update the view.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.AppliancesBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.api.request.AppliancesRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.AppliancesView;

public class GetAndReturnMaterialPresenter<T extends IView> extends BasePresenter {

    public AppliancesRequest materialService = new AppliancesRequest();

    /**
     * Does nothing when viewRef holds no view or the request object is null, so no call is made
     * and no callback fires. For example, page 2 with type "a" sends page=2, per_page="10",
     * type="a".
     */
    public void loadAppliances(int page, String type) {
        if (viewRef.get() == null || materialService == null) return;
        WeakParams param = new WeakParams().with("page", page).with("per_page", "10").with("type", type);
        addDisposable(materialService.fetchAppliances(new BaseBeanObserver<AppliancesBean>() {
            @Override
            public void onSuccess(AppliancesBean t) {
                ((AppliancesView) viewRef.get()).setLoading(false);
                ((AppliancesView) viewRef.get()).showAppliances(t);
            }

            @Override
            public void onFailed(String ret, String msg, BaseBean<AppliancesBean> t) {
                ((AppliancesView) viewRef.get()).setLoading(false);
                ((AppliancesView) viewRef.get()).showLoading();
            }
        }, param));
    }
}
