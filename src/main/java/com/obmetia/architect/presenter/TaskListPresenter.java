/*
 * Loads the paged task list and submits a task action for a TaskListView through TaskListRequest.
 * Both methods run only while the weakly referenced view and taskListModel are present, clear the
 * loading flag in every callback, and hand their disposables to addDisposable.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.TaskListBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.request.TaskListRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.TaskListView;

public class TaskListPresenter<T extends TaskListView> extends BasePresenter<T> {


    public TaskListRequest taskListModel = new TaskListRequest();

    /**
     * Ten items per page, with per_page sent as the string "10"; a failure clears loading and
     * calls showLoading without forwarding the error.
     */
    public void loadTaskList(int page) {
        if (viewRef.get() != null && taskListModel != null) {
            TaskListView view = viewRef.get();
            WeakParams params = new WeakParams().with("page",page).with("per_page","10");
            addDisposable(taskListModel.loadTaskList(new BaseBeanObserver<TaskListBean>() {
                @Override
                public void onSuccess(TaskListBean taskListBean) {
                    view.setLoading(false);
                    view.showTaskList(taskListBean);
                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<TaskListBean> baseBean) {
                    view.setLoading(false);
                    view.showLoading();
                }
            }, params));
        }
    }

    /**
     * Despite the name this posts a task action: submitTaskAction gets id as a string plus
     * project_id and construction_id, and on success showTaskListEmpty receives the same id
     * alongside the EmptyBean.
     */
    public void loadConstructionTasks(int id, int project_id, int construction_id) {
        if (viewRef.get() != null && taskListModel != null) {
            TaskListView view = viewRef.get();
            WeakParams params = new WeakParams().with("project_id", project_id).with("construction_id", construction_id);
            addDisposable(taskListModel.submitTaskAction(new BaseBeanObserver<EmptyBean>() {

                @Override
                public void onSuccess(EmptyBean taskDetailBean) {
                    view.setLoading(false);
                    view.showTaskListEmpty(taskDetailBean,id);
                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<EmptyBean> baseBean) {
                    view.setLoading(false);
                    view.showError(errCode, errorMsg);
                }

                // The observer's message hook is overridden to always pass netError as true to the
                // base behaviour, whatever value came in.
                @Override
                public void showMessage(String msg, boolean netError) {
                    super.showMessage(msg, true);
                }
            }, String.valueOf(id), params));
        }
    }
}
