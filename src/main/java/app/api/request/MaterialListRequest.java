/*
 * Loads material, plan-product and order lists, each through one ApiService call. The caller's
 * observer is subscribed via the inherited subscribe, and the Disposable is returned so the caller
 * can dispose it. Five methods obtain ApiService through MyApplication.getNetworkHelper(), and
 * loadOrderList reads the static networkHelper field instead. The class holds no fields.
 */
package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.api.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.MaterialListCommonBean;
import com.obmetia.architect.bean.MaterialListTaskBean;
import com.obmetia.architect.bean.OrderListBean;
import com.obmetia.architect.bean.PlanProductBean;
import io.reactivex.disposables.Disposable;

/**
 * 物料列表
 */
public class MaterialListRequest extends BaseRequest {

    /**
     * id goes to getConstructionProducts as its own argument, ahead of params.
     */
    public Disposable loadTaskMaterials(final BaseBeanObserver<MaterialListTaskBean> observer,String id, WeakParams params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).getConstructionProducts(id, params), observer);
    }

    /**
     * Takes only params and calls getProducts, yielding MaterialListCommonBean rather than the
     * task type.
     */
    public Disposable loadCommonMaterials(final BaseBeanObserver<MaterialListCommonBean> observer,WeakParams params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).getProducts(params), observer);
    }

    /**
     * Shares the MaterialListTaskBean result type with loadTaskMaterials but takes no id;
     * getApplianceProducts receives only params.
     */
    public Disposable loadTaskMaterialsByParams(final BaseBeanObserver<MaterialListTaskBean> observer,WeakParams params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).getApplianceProducts(params), observer);
    }

    /**
     * Calls getPlanProducts with body; the result is a PlanProductBean.
     */
    public Disposable loadPlanProductList(BaseBeanObserver<PlanProductBean> observer, WeakParams body) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).getPlanProducts(body), observer);
    }

    /**
     * Returns the same PlanProductBean type as loadPlanProductList but sources it from
     * getStockProducts.
     */
    public Disposable loadPlanProducts(BaseBeanObserver<PlanProductBean> observer, WeakParams body) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).getStockProducts(body), observer);
    }

    /**
     * The three strings go to getOrders in the order type, status, love_mode.
     */
    public Disposable loadOrderList(BaseBeanObserver<OrderListBean> observer, String type,String status,String love_mode) {
        return subscribe(MyApplication.networkHelper.create( ApiService.class).getOrders(type,status,love_mode), observer);
    }
}
