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
     * Task-scoped list: id picks the task and params filter within it.
     */
    public Disposable getTaskMaterialList(final BaseBeanObserver<MaterialListTaskBean> observer,String id, WeakParams params) {
        return subscribe(MyApplication.getNetworkHelper().getService( ApiService.class).getTaskMaterialList(id, params), observer);
    }

    public Disposable getCommonMaterialList(final BaseBeanObserver<MaterialListCommonBean> observer,WeakParams params) {
        return subscribe(MyApplication.getNetworkHelper().getService( ApiService.class).getCommonMaterialList(params), observer);
    }

    /**
     * Returns the same MaterialListTaskBean as getTaskMaterialList, but without a task id.
     */
    public Disposable getMaterialTaskList(final BaseBeanObserver<MaterialListTaskBean> observer,WeakParams params) {
        return subscribe(MyApplication.getNetworkHelper().getService( ApiService.class).getMaterialTaskList(params), observer);
    }

    /**
     * getPlanProducts and getPlanProductList both yield PlanProductBean from WeakParams; only the
     * ApiService call differs.
     */
    public Disposable getPlanProducts(BaseBeanObserver<PlanProductBean> observer, WeakParams body) {
        return subscribe(MyApplication.getNetworkHelper().getService( ApiService.class).getPlanProducts(body), observer);
    }

    public Disposable getPlanProductList(BaseBeanObserver<PlanProductBean> observer, WeakParams body) {
        return subscribe(MyApplication.getNetworkHelper().getService( ApiService.class).getPlanProductList(body), observer);
    }

    /**
     * The three String filters pass through unchanged, in the order type, status, love_mode that
     * getOrderList takes.
     */
    public Disposable getOrderList(BaseBeanObserver<OrderListBean> observer, String type,String status,String love_mode) {
        return subscribe(MyApplication.networkHelper.getService( ApiService.class).getOrderList(type,status,love_mode), observer);
    }
}
