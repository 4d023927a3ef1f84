package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.core.base.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.TaskListBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import g.a.r0.b;

public class TaskListRequest extends BaseRequest {

    public b getTaskList(final BaseBeanObserver<TaskListBean> observer, WeakParams params) {
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).getTaskList(params), observer);
    }

    /**
     * id selects the task and params travel with it; the reply carries no payload, so only
     * EmptyBean reaches the observer.
     */
    public b submitTask(final BaseBeanObserver<EmptyBean> observer,String id, WeakParams params) {
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).submitTask(id, params), observer);
    }
}
