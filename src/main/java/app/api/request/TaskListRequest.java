/*
 * Lists tasks and sends one per-task action, each through MyApplication.getNetworkHelper() and the
 * inherited subscribe.
 */
package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.api.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.TaskListBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import io.reactivex.disposables.Disposable;

public class TaskListRequest extends BaseRequest {

    /**
     * Passes params to getTasks; the observer receives a TaskListBean.
     */
    public Disposable loadTaskList(final BaseBeanObserver<TaskListBean> observer, WeakParams params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).getTasks(params), observer);
    }

    /**
     * id is a String here, and together with params it goes to deleteTask; only an EmptyBean comes
     * back.
     */
    public Disposable submitTaskAction(final BaseBeanObserver<EmptyBean> observer,String id, WeakParams params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).deleteTask(id, params), observer);
    }
}
