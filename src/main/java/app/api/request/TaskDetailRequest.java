/*
 * Groups task-related ApiService calls: seven reads that each deliver a TaskDetailBean and three
 * writes that deliver an EmptyBean. Reads take an id string, a code string or a WeakParams map.
 * Writes take int values plus an okhttp3 RequestBody the caller must build beforehand. Every
 * method obtains ApiService via MyApplication.getNetworkHelper() and returns the Disposable from
 * the inherited subscribe.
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

public class TaskDetailRequest extends BaseRequest {

    /**
     * Both id and params are passed to getTaskDetail.
     */
    public Disposable loadTaskDetail(final BaseBeanObserver<TaskDetailBean> observer, String id, WeakParams params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).getTaskDetail(id, params), observer);
    }

    /**
     * The string goes to getApplianceReceiveDetail unchanged.
     */
    public Disposable loadTaskByCode(final BaseBeanObserver<TaskDetailBean> observer, String params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).getApplianceReceiveDetail(params), observer);
    }

    /**
     * Same one-string shape as loadTaskByCode, but the call is getApplianceDetail.
     */
    public Disposable loadTaskAttachment(final BaseBeanObserver<TaskDetailBean> observer, String params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).getApplianceDetail(params), observer);
    }

    /**
     * Forwards the string to getApplianceReturnDetail.
     */
    public Disposable loadTaskSummary(BaseBeanObserver<TaskDetailBean> observer, String params){
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).getApplianceReturnDetail(params),observer);
    }

    /**
     * Forwards the string to getApprovalTaskDetail.
     */
    public Disposable loadTaskLog(BaseBeanObserver<TaskDetailBean> observer, String params){
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).getApprovalTaskDetail(params),observer);
    }

    /**
     * taskId goes unchanged to getReceiveDetail.
     */
    public Disposable loadTaskProgress(BaseBeanObserver<TaskDetailBean> observer, String taskId){
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).getReceiveDetail(taskId),observer);
    }
    /**
     * Forwards the string to getConfirmTaskDetail.
     */
    public Disposable loadTaskDetailById(final BaseBeanObserver<TaskDetailBean> observer, String params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).getConfirmTaskDetail(params), observer);
    }

    /**
     * id, status and checked_number are all int, so a swapped argument compiles silently; keep the
     * order confirmTask expects, with body last.
     */
    public Disposable loadTaskSchedule(final BaseBeanObserver<EmptyBean> observer, int id, int status, int checked_number,
                                                RequestBody body) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).confirmTask(id, status, checked_number, body), observer);
    }


    /**
     * Forwards id and the prepared body to approveTask.
     */
    public Disposable loadTaskPage(BaseBeanObserver<EmptyBean> observer, int id, RequestBody params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).approveTask(id, params), observer);
    }

    /**
     * order_id, remain_number and remain_recycling_weight are all int and must match pickTask's
     * parameter order exactly; the compiler cannot catch a swap.
     */
    public Disposable loadTaskRange(BaseBeanObserver<EmptyBean> observer, int order_id, int remain_number, int remain_recycling_weight, RequestBody params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).pickTask(order_id, remain_number, remain_recycling_weight, params), observer);
    }
}
