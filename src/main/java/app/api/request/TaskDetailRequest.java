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

/**
 * Reads task details and submits task results. The read variants each call their own ApiService
 * method, but all of them parse into TaskDetailBean.
 */
public class TaskDetailRequest extends BaseRequest {

    /**
     * The only read variant that takes both a path id and WeakParams.
     */
    public Disposable getTaskDetail(final BaseBeanObserver<TaskDetailBean> observer, String id, WeakParams params) {
        return subscribe(MyApplication.getNetworkHelper().getService( ApiService.class).getTaskDetail(id, params), observer);
    }

    public Disposable fetchTaskDetail(final BaseBeanObserver<TaskDetailBean> observer, String params) {
        return subscribe(MyApplication.getNetworkHelper().getService( ApiService.class).fetchTaskDetail(params), observer);
    }

    public Disposable loadTaskDetail(final BaseBeanObserver<TaskDetailBean> observer, String params) {
        return subscribe(MyApplication.getNetworkHelper().getService( ApiService.class).loadTaskDetail(params), observer);
    }

    public Disposable queryTaskDetail(BaseBeanObserver<TaskDetailBean> observer, String params){
        return subscribe(MyApplication.getNetworkHelper().getService( ApiService.class).queryTaskDetail(params),observer);
    }

    public Disposable findTaskDetail(BaseBeanObserver<TaskDetailBean> observer, String params){
        return subscribe(MyApplication.getNetworkHelper().getService( ApiService.class).findTaskDetail(params),observer);
    }

    /**
     * Takes the task id alone, with no extra params.
     */
    public Disposable requestTaskDetail(BaseBeanObserver<TaskDetailBean> observer, String taskId){
        return subscribe(MyApplication.getNetworkHelper().getService( ApiService.class).requestTaskDetail(taskId),observer);
    }
    public Disposable readTaskDetail(final BaseBeanObserver<TaskDetailBean> observer, String params) {
        return subscribe(MyApplication.getNetworkHelper().getService( ApiService.class).readTaskDetail(params), observer);
    }

    /**
     * Sends id, status and checked_number as separate ints alongside the d0 body; the reply has no
     * payload.
     */
    public Disposable submitTaskStatus(final BaseBeanObserver<EmptyBean> observer, int id, int status, int checked_number,
                                                RequestBody body) {
        return subscribe(MyApplication.getNetworkHelper().getService( ApiService.class).submitTaskStatus(id, status, checked_number, body), observer);
    }


    public Disposable postTaskData(BaseBeanObserver<EmptyBean> observer, int id, RequestBody params) {
        return subscribe(MyApplication.getNetworkHelper().getService( ApiService.class).postTaskData(id, params), observer);
    }

    /**
     * remain_number and remain_recycling_weight are ints, so a fractional weight has to be rounded
     * before this call.
     */
    public Disposable submitTaskRemain(BaseBeanObserver<EmptyBean> observer, int order_id, int remain_number, int remain_recycling_weight, RequestBody params) {
        return subscribe(MyApplication.getNetworkHelper().getService( ApiService.class).submitTaskRemain(order_id, remain_number, remain_recycling_weight, params), observer);
    }
}
