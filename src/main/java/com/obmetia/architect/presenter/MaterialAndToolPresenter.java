/*
 * Fetches a page of materials and tools of a given type and shows it in a MaterialAndToolView. The
 * query carries page, a fixed per_page of "10" and type. Both callbacks clear the loading flag;
 * then success shows the bean and failure calls showLoading.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.MaterialAndToolBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.api.request.MaterialToolRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.MaterialAndToolView;

public class MaterialAndToolPresenter<T extends IView> extends BasePresenter {
    public MaterialToolRequest materialToolService = new MaterialToolRequest();


    public void loadMaterialAndTools(int page, String type) {
        // No request is made, and no callback can run, when the view is gone or the request object
        // is null.
        if (viewRef.get() == null || materialToolService == null) return;
        WeakParams param = new WeakParams().with("page", page).with("per_page", "10").with("type", type);
        addDisposable(materialToolService.loadMaterialAndTool(new BaseBeanObserver<MaterialAndToolBean>() {
            @Override
            public void onSuccess(MaterialAndToolBean t) {
                ((MaterialAndToolView) viewRef.get()).setLoading(false);
                ((MaterialAndToolView) viewRef.get()).showMaterialAndTool(t);
            }

            @Override
            public void onFailed(String ret, String msg, BaseBean<MaterialAndToolBean> t) {
                ((MaterialAndToolView) viewRef.get()).setLoading(false);
                ((MaterialAndToolView) viewRef.get()).showLoading();
            }
        }, param));
    }
}
