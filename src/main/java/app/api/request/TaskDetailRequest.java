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

/**
 * Reads task details and submits task results. The read variants each call their own ApiService
 * method, but all of them parse into TaskDetailBean.
 */
public class TaskDetailRequest extends BaseRequest {

    /**
     * The only read variant that takes both a path id and WeakParams.
     */
    public b getTaskDetail(final BaseBeanObserver<TaskDetailBean> observer, String id, WeakParams params) {
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).getTaskDetail(id, params), observer);
    }

    public b fetchTaskDetail(final BaseBeanObserver<TaskDetailBean> observer, String params) {
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).fetchTaskDetail(params), observer);
    }

    public b loadTaskDetail(final BaseBeanObserver<TaskDetailBean> observer, String params) {
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).loadTaskDetail(params), observer);
    }

    public b queryTaskDetail(BaseBeanObserver<TaskDetailBean> observer, String params){
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).queryTaskDetail(params),observer);
    }

    public b findTaskDetail(BaseBeanObserver<TaskDetailBean> observer, String params){
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).findTaskDetail(params),observer);
    }

    /**
     * Takes the task id alone, with no extra params.
     */
    public b requestTaskDetail(BaseBeanObserver<TaskDetailBean> observer, String taskId){
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).requestTaskDetail(taskId),observer);
    }
    public b readTaskDetail(final BaseBeanObserver<TaskDetailBean> observer, String params) {
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).readTaskDetail(params), observer);
    }

    /**
     * Sends id, status and checked_number as separate ints alongside the d0 body; the reply has no
     * payload.
     */
    public b submitTaskStatus(final BaseBeanObserver<EmptyBean> observer, int id, int status, int checked_number,
                                                d0 body) {
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).submitTaskStatus(id, status, checked_number, body), observer);
    }


    public b postTaskData(BaseBeanObserver<EmptyBean> observer, int id, d0 params) {
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).postTaskData(id, params), observer);
    }

    /**
     * remain_number and remain_recycling_weight are ints, so a fractional weight has to be rounded
     * before this call.
     */
    public b submitTaskRemain(BaseBeanObserver<EmptyBean> observer, int order_id, int remain_number, int remain_recycling_weight, d0 params) {
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).submitTaskRemain(order_id, remain_number, remain_recycling_weight, params), observer);
    }
}
