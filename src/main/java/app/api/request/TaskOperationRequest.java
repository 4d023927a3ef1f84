package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.core.base.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.TaskDetailBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import g.a.r0.b;
import k.d0;

public class TaskOperationRequest extends BaseRequest {

    /**
     * Acts on task id with params; unlike the other writes here, the reply is a full
     * TaskDetailBean.
     */
    public b operateTask(final BaseBeanObserver<TaskDetailBean> observer, String id, WeakParams params) {
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).operateTask(id, params), observer);
    }

    /**
     * order_id and status_order go as ints beside the d0 body; the reply has no payload.
     */
    public b updateOrderStatus(BaseBeanObserver<EmptyBean> observer, int order_id, int status_order, d0 params) {
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).updateOrderStatus(order_id, status_order, params), observer);
    }

    public b submitOrder(BaseBeanObserver<EmptyBean> observer, int order_id, d0 body) {
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).submitOrder(order_id, body), observer);
    }
}
