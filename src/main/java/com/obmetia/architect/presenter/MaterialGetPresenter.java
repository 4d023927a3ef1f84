/*
 * Loads material data for a BaseEmptyPageView using a single demo parameter, sent under the key
 * "demo". Both callbacks clear the loading flag, and failure also forwards ret and msg to
 * showError.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.MaterialGetBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.api.request.MaterialGetRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.BaseEmptyPageView;

public class MaterialGetPresenter<T extends IView> extends BasePresenter {

    public MaterialGetRequest materialGetService = new MaterialGetRequest();

    public void loadMaterial(String demo) {
        if (viewRef.get() == null || materialGetService == null) return;
        // Captured once, so the callbacks use this instance rather than re-reading viewRef.
        BaseEmptyPageView view = (BaseEmptyPageView) viewRef.get();
        WeakParams param = new WeakParams().with("demo", demo);
        addDisposable(materialGetService.loadMaterial(new BaseBeanObserver<MaterialGetBean>() {
            @Override
            public void onSuccess(MaterialGetBean t) {
                view.setLoading(false);

            }

            @Override
            public void onFailed(String ret, String msg, BaseBean<MaterialGetBean> t) {
                view.setLoading(false);
                view.showError(ret, msg);
            }
        }, param));
    }
}
