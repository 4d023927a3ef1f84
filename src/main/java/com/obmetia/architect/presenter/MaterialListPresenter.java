/*
 * Sends material-list queries through a MaterialListRequest and passes each reply to a
 * MaterialListView. Most load methods build a WeakParams set of query values and pass it, with a
 * BaseBeanObserver, to one model call. Every method hands the model call's result to addDisposable
 * from the base presenter. On success the observer clears the view's loading flag and calls the
 * matching show method. On failure it clears the flag and calls showLoading. Every method except
 * loadOrders first needs a non-null view and model, and does nothing otherwise.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.MaterialListCommonBean;
import com.obmetia.architect.bean.MaterialListTaskBean;
import com.obmetia.architect.bean.OrderListBean;
import com.obmetia.architect.bean.PlanProductBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.api.request.MaterialListRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.MaterialListView;
import app.util2.CommonUtils;

public class MaterialListPresenter<T extends IView> extends BasePresenter {

    /**
     * Public and set when the presenter is built, so the null checks on model fail only if a
     * caller replaces or clears this field.
     */
    public MaterialListRequest model = new MaterialListRequest();

    /**
     * Requests one page of plan products for a project, filtered by a text query, a type and a
     * category, and hands the PlanProductBean to showPlanProduct.
     */
    public void loadPlanProductList(int project_id, int page, String type, String title, String material_no) {
        // Without a view or a model the call does nothing: no request is sent and no callback will
        // reach the view.
        if (viewRef.get() != null && model != null) {
            // The view is read once here. The callbacks use this reference for setLoading and the
            // show method, but read viewRef again for showLoading.
            MaterialListView view = (MaterialListView) viewRef.get();
            // Example: page 3, type "a", project 7 sends page=3, per_page="10", type="a" and
            // project_id=7. title goes under the key q and material_no under category, each passed
            // through CommonUtils.nullToEmpty first.
            WeakParams params = new WeakParams()
                    .with("page", page)
                    .with("per_page", "10")
                    .with("q", CommonUtils.nullToEmpty(title))
                    .with("type", CommonUtils.nullToEmpty(type))
                    .with("category", CommonUtils.nullToEmpty(material_no))
                    .with("project_id", project_id);
            // The observer's two callbacks are the only route by which the reply reaches the view.
            addDisposable(model.loadPlanProductList(new BaseBeanObserver<PlanProductBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<PlanProductBean> bean) {
                    // The loading flag is reset before showLoading runs. The code, message and
                    // bean of the failure are not passed on to the view.
                    view.setLoading(false);
                    ((MaterialListView) viewRef.get()).showLoading();
                }

                @Override
                public void onSuccess(PlanProductBean bean) {
                    view.setLoading(false);
                    view.showPlanProduct(bean);
                }
            }, params));
        }
    }

    /**
     * Builds the same parameters as loadPlanProductList but calls the model's loadPlanProducts.
     * Both deliver a PlanProductBean to showPlanProduct, so the view gets no sign of which call
     * produced it.
     */
    public void loadPlanProducts(int project_id, int page, String type, String title, String material_no) {
        if (viewRef.get() != null && model != null) {
            MaterialListView view = (MaterialListView) viewRef.get();
            WeakParams params = new WeakParams()
                    .with("page", page)
                    .with("per_page", "10")
                    .with("q", CommonUtils.nullToEmpty(title))
                    .with("type", CommonUtils.nullToEmpty(type))
                    .with("category", CommonUtils.nullToEmpty(material_no))
                    .with("project_id", project_id);
            addDisposable(model.loadPlanProducts(new BaseBeanObserver<PlanProductBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<PlanProductBean> bean) {
                    view.setLoading(false);
                    ((MaterialListView) viewRef.get()).showLoading();
                }

                @Override
                public void onSuccess(PlanProductBean bean) {
                    view.setLoading(false);
                    view.showPlanProduct(bean);
                }
            }, params));
        }
    }

    /**
     * Loads task materials for one product. No page or per_page values are sent, and product_id
     * goes to the model as a separate argument rather than inside the parameters.
     */
    public void loadTaskList(int engineer_id, int product_id, String type, String title, String material_no) {
        if (viewRef.get() != null && model != null) {
            MaterialListView view = (MaterialListView) viewRef.get();
            WeakParams params = new WeakParams()
                    .with("q", CommonUtils.nullToEmpty(title))
                    .with("type", CommonUtils.nullToEmpty(type))
                    .with("category", CommonUtils.nullToEmpty(material_no))
                    .with("project_id", engineer_id);
            // String.valueOf turns the numeric id into the string form that loadTaskMaterials
            // takes, e.g. 42 becomes "42".
            addDisposable(model.loadTaskMaterials(new BaseBeanObserver<MaterialListTaskBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<MaterialListTaskBean> bean) {
                    view.setLoading(false);
                    ((MaterialListView) viewRef.get()).showLoading();
                }

                @Override
                public void onSuccess(MaterialListTaskBean bean) {
                    view.setLoading(false);
                    view.showMaterialListTask(bean);
                }
            }, String.valueOf(product_id), params));
        }
    }

    /**
     * Uses loadTaskMaterialsByParams, so every value, the ids included, travels inside WeakParams
     * rather than as separate arguments. The result goes to showMaterialListTask, as in
     * loadTaskList.
     */
    public void loadApplianceTasks(int engineer_id, int product_id, String type, String title, String material_no) {
        if (viewRef.get() != null && model != null) {
            MaterialListView view = (MaterialListView) viewRef.get();
            WeakParams params = new WeakParams()
                    .with("page", product_id)
                    .with("per_page", "10")
                    .with("q", CommonUtils.nullToEmpty(title))
                    .with("type", CommonUtils.nullToEmpty(type))
                    .with("category", CommonUtils.nullToEmpty(material_no))
                    .with("appliance_id", engineer_id);
            addDisposable(model.loadTaskMaterialsByParams(new BaseBeanObserver<MaterialListTaskBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<MaterialListTaskBean> bean) {
                    view.setLoading(false);
                    ((MaterialListView) viewRef.get()).showLoading();
                }

                @Override
                public void onSuccess(MaterialListTaskBean bean) {
                    view.setLoading(false);
                    view.showMaterialListTask(bean);
                }
            }, params));
        }
    }

    /**
     * Passes the engineer id as a string, plus status and search, directly to loadOrderList
     * without WeakParams. Each callback reads viewRef.get() when it runs and casts the result to
     * MaterialListView.
     */
    public void loadOrders(int engineer_id, String status, String search) {
        addDisposable(model.loadOrderList(new BaseBeanObserver<OrderListBean>() {
            @Override
            public void onFailed(String code, String message, BaseBean<OrderListBean> bean) {
                ((MaterialListView) viewRef.get()).setLoading(false);
                ((MaterialListView) viewRef.get()).showLoading();
            }

            @Override
            public void onSuccess(OrderListBean bean) {
                ((MaterialListView) viewRef.get()).setLoading(false);
                ((MaterialListView) viewRef.get()).showOrderList(bean);
            }
        }, String.valueOf(engineer_id), status, search));
    }

    /**
     * Loads the common material list. The category argument is sent under category, with page and
     * a fixed per_page of "10", and the MaterialListCommonBean goes to showMaterialListCommon.
     */
    public void loadCommonList(int page, String type, String title, String category) {
        if (viewRef.get() != null && model != null) {
            MaterialListView view = (MaterialListView) viewRef.get();
            WeakParams params = new WeakParams()
                    .with("q", CommonUtils.nullToEmpty(title))
                    .with("type", CommonUtils.nullToEmpty(type))
                    .with("category", CommonUtils.nullToEmpty(category))
                    .with("per_page", "10")
                    .with("page", page);
            addDisposable(model.loadCommonMaterials(new BaseBeanObserver<MaterialListCommonBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<MaterialListCommonBean> bean) {
                    view.setLoading(false);
                    ((MaterialListView) viewRef.get()).showLoading();
                }

                @Override
                public void onSuccess(MaterialListCommonBean bean) {
                    view.setLoading(false);
                    view.showMaterialListCommon(bean);
                }
            }, params));
        }
    }

}
