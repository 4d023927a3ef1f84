/*
 * Reads a construction review and sends two task writes. The read yields a TaskDetailBean, while
 * the writes take int values plus a caller-built RequestBody and yield EmptyBean. Each method goes
 * through MyApplication.getNetworkHelper() and the inherited subscribe.
 */
package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.api.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.TaskDetailBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import io.reactivex.disposables.Disposable;
import okhttp3.RequestBody;

public class TaskOperationRequest extends BaseRequest {

    /**
     * id and params go to getConstructionReview, and the result is parsed as TaskDetailBean.
     */
    public Disposable operateTask(final BaseBeanObserver<TaskDetailBean> observer, String id, WeakParams params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).getConstructionReview(id, params), observer);
    }

    /**
     * order_id and status_order are both int ahead of params, so their order must match
     * confirmConstruction.
     */
    public Disposable scheduleTask(BaseBeanObserver<EmptyBean> observer, int order_id, int status_order, RequestBody params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).confirmConstruction(order_id, status_order, params), observer);
    }

    /**
     * Sends order_id and the prepared body to returnAppliance.
     */
    public Disposable assignTask(BaseBeanObserver<EmptyBean> observer, int order_id, RequestBody body) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).returnAppliance(order_id, body), observer);
    }
}
