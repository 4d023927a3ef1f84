/*
 * Submits the materials and tools for a task and loads task details for a TaskDetailCallbackView.
 * Each method checks for a view and its request object, then reads the view once so both callbacks
 * share it. It starts one call and passes the subscription to addDisposable. Every observer clears
 * the loading flag, then shows the result or the failure code and message. The two submit methods
 * send a JSON body, while the load methods send an id or page number as a string.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.StepPublishBillBean;
import com.obmetia.architect.bean.TaskDetailBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.google.gson.Gson;

import app.api.request.TaskDetailRequest;
import app.api.request.TaskOperationRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.TaskDetailCallbackView;
import lib.net.MediaTypes;

import java.util.ArrayList;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class WorkComfirmPresenter<T extends IView> extends BasePresenter {
    /**
     * Submit and project-task calls go through confirmRepository and the three load-by methods go
     * through taskRepository; each method's guard checks the one it uses.
     */
    public TaskOperationRequest confirmRepository = new TaskOperationRequest();
    public TaskDetailRequest taskRepository = new TaskDetailRequest();

    /**
     * Sends the materials and tools lists as a JSON body through assignTask for the task id; the
     * result goes to showTaskEmptyState.
     */
    public void submitConfirm(int pageIndex, ArrayList<StepPublishBillBean> materials, ArrayList<StepPublishBillBean> tools, int id) {
        if (viewRef.get() == null || confirmRepository == null) {
            return;
        }
        TaskDetailCallbackView view = (TaskDetailCallbackView) viewRef.get();
        WeakParams params = new WeakParams()
                .with("materials", materials)
                .with("tools", tools);
        // Gson serializes the params object to a JSON string, which is wrapped in a RequestBody
        // whose media type is parsed from MediaTypes.MEDIA_TYPE.
        RequestBody body = RequestBody.create(MediaType.parse(MediaTypes.MEDIA_TYPE), new Gson().toJson(params));

        addDisposable(confirmRepository.assignTask(new BaseBeanObserver<EmptyBean>() {

            @Override
            public void onFailed(String code, String message, BaseBean<EmptyBean> data) {
                // Loading is cleared before the error is shown, so a failed call does not leave
                // the view in its loading state.
                view.setLoading(false);
                view.showError(code, message);
            }

            // Whatever msgResult the caller supplies, the message is forwarded to the base
            // observer with true.
            @Override
            public void showMessage(String msg, boolean msgResult) {
                super.showMessage(msg, true);
            }

            @Override
            public void onSuccess(EmptyBean data) {
                view.setLoading(false);
                view.showTaskEmptyState(data);
            }
        }, id, body));
    }

    /**
     * Builds the same body and callbacks as submitConfirm but routes them through scheduleTask,
     * which also receives pageIndex after id.
     */
    public void submitConfirmWithId(int pageIndex, ArrayList<StepPublishBillBean> materials, ArrayList<StepPublishBillBean> tools, int id) {
        if (viewRef.get() == null || confirmRepository == null) {
            return;
        }
        TaskDetailCallbackView view = (TaskDetailCallbackView) viewRef.get();
        WeakParams params = new WeakParams()
                .with("materials", materials)
                .with("tools", tools);
        RequestBody body = RequestBody.create(MediaType.parse(MediaTypes.MEDIA_TYPE), new Gson().toJson(params));

        addDisposable(confirmRepository.scheduleTask(new BaseBeanObserver<EmptyBean>() {

            @Override
            public void onFailed(String code, String message, BaseBean<EmptyBean> data) {
                view.setLoading(false);
                view.showError(code, message);
            }

            @Override
            public void showMessage(String msg, boolean msgResult) {
                super.showMessage(msg, true);
            }

            @Override
            public void onSuccess(EmptyBean data) {
                view.setLoading(false);
                view.showTaskEmptyState(data);
            }
        }, id, pageIndex, body));
    }

    /**
     * Requests one task through operateTask, passing id as a string and projectId as the
     * project_id parameter; the reply goes to showTaskDetail.
     */
    public void loadProjectTask(int projectId, int id) {
        if (viewRef.get() == null || confirmRepository == null) {
            return;
        }
        TaskDetailCallbackView view = (TaskDetailCallbackView) viewRef.get();
        WeakParams params = new WeakParams()
                .with("project_id", projectId);

        addDisposable(confirmRepository.operateTask(new BaseBeanObserver<TaskDetailBean>() {

            @Override
            public void onFailed(String code, String message, BaseBean<TaskDetailBean> data) {
                view.setLoading(false);
                view.showError(code, message);
            }

            @Override
            public void onSuccess(TaskDetailBean data) {
                view.setLoading(false);
                view.showTaskDetail(data);
            }
        }, id + "", params));
    }

    /**
     * Loads a task through loadTaskAttachment with id sent as a decimal string, so 7 becomes "7",
     * and shows it with showTaskDetail.
     */
    public void loadTaskById(int id, int pageIndex, int status) {
        if (viewRef.get() == null || taskRepository == null) {
            return;
        }
        TaskDetailCallbackView view = (TaskDetailCallbackView) viewRef.get();
        addDisposable(taskRepository.loadTaskAttachment(new BaseBeanObserver<TaskDetailBean>() {

            @Override
            public void onFailed(String code, String message, BaseBean<TaskDetailBean> data) {
                view.setLoading(false);
                view.showError(code, message);
            }

            @Override
            public void onSuccess(TaskDetailBean data) {
                view.setLoading(false);
                view.showTaskDetail(data);
            }
        }, id + ""));
    }

    /**
     * Loads a task summary through loadTaskSummary keyed by pageIndex as a string, so pageIndex 2
     * is sent as "2".
     */
    public void loadTaskByStep(int pageIndex, int id, int status) {
        if (viewRef.get() == null || taskRepository == null) {
            return;
        }
        TaskDetailCallbackView view = (TaskDetailCallbackView) viewRef.get();
        addDisposable(taskRepository.loadTaskSummary(new BaseBeanObserver<TaskDetailBean>() {

            @Override
            public void onFailed(String code, String message, BaseBean<TaskDetailBean> data) {
                view.setLoading(false);
                view.showError(code, message);
            }

            @Override
            public void onSuccess(TaskDetailBean data) {
                view.setLoading(false);
                view.showTaskDetail(data);
            }
        }, pageIndex + ""));
    }

    /**
     * Follows the same flow as loadTaskByStep but goes through loadTaskByCode, again keyed by
     * pageIndex converted to a string.
     */
    public void loadTaskByProject(int pageIndex, int id, int status) {
        if (viewRef.get() == null || taskRepository == null) {
            return;
        }
        TaskDetailCallbackView view = (TaskDetailCallbackView) viewRef.get();
        addDisposable(taskRepository.loadTaskByCode(new BaseBeanObserver<TaskDetailBean>() {

            @Override
            public void onFailed(String code, String message, BaseBean<TaskDetailBean> data) {
                view.setLoading(false);
                view.showError(code, message);
            }

            @Override
            public void onSuccess(TaskDetailBean data) {
                view.setLoading(false);
                view.showTaskDetail(data);
            }
        }, pageIndex + ""));
    }

}
