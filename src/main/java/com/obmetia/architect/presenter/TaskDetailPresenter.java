/*
 * Drives a TaskDetailView from two request objects: taskDetailModel loads task details and posts
 * member, material and tool changes, and auxTaskModel runs one task operation. Every method
 * returns at once unless the weakly referenced view is alive and the model it uses is set, then
 * registers its call with addDisposable. Reads pass an id converted with String.valueOf, sometimes
 * together with a WeakParams map. Writes serialize WeakParams with Gson into a JSON RequestBody
 * and pass the ids as separate arguments. Loads end in showTaskDetail, writes in
 * showTaskDetailEmpty or showTaskMaterialsUpdated, and failures in showError after the loading
 * flag is cleared.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.MembersUpBean;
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
import app.ui.view.TaskDetailView;
import lib.net.MediaTypes;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TaskDetailPresenter<T extends TaskDetailView> extends BasePresenter<T> {

    /**
     * Both fields are public and non-final. loadTaskOperation checks auxTaskModel while every
     * other method checks taskDetailModel, so clearing one field stops only the calls that use it.
     */
    public TaskDetailRequest taskDetailModel = new TaskDetailRequest();
    public TaskOperationRequest auxTaskModel = new TaskOperationRequest();

    /**
     * Loads a task's detail. task_id goes to the request as a string argument, and the
     * parameters carry project_id and construction_id.
     */
    public void loadConstructionTask (int task_id, int project_id, int construction_id) {
        if (viewRef.get() != null && taskDetailModel != null) {
            // The view captured here is the one both callbacks update, even if viewRef changes
            // later.
            TaskDetailView view = viewRef.get();
            WeakParams params = new WeakParams().with("project_id", project_id).with("construction_id", construction_id);
            addDisposable(taskDetailModel.loadTaskDetail(new BaseBeanObserver<TaskDetailBean>() {
                @Override
                public void onSuccess(TaskDetailBean taskDetailBean) {
                    view.setLoading(false);
                    view.showTaskDetail(taskDetailBean);
                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<TaskDetailBean> baseBean) {
                    view.setLoading(false);
                    view.showError(errCode, errorMsg);
                }
            }, String.valueOf(task_id), params));
        }
    }

    /**
     * project_id and construction_id appear twice: inside the JSON body with members, materials
     * and tools, and as separate arguments to loadTaskSchedule after member_id. The list parameter
     * named id is the members payload.
     */
    public void updateTaskMembers (int project_id, ArrayList<StepPublishBillBean> materials, ArrayList<StepPublishBillBean> bill, int construction_id, int member_id, ArrayList<MembersUpBean> id) {
        if (viewRef.get() != null && taskDetailModel != null) {
            TaskDetailView view = viewRef.get();
            WeakParams params = new WeakParams().with("project_id", project_id).with("construction_id", construction_id).with("members", id).with("materials", materials).with("tools", bill);
            // Gson turns the WeakParams object into JSON text, and OkHttp parses
            // MediaTypes.MEDIA_TYPE into the body's media type.
            RequestBody body = RequestBody.create(MediaType.parse(MediaTypes.MEDIA_TYPE), new Gson().toJson(params));
            // loadTaskSchedule yields an EmptyBean, so success carries only the confirmation
            // passed to showTaskDetailEmpty.
            addDisposable(taskDetailModel.loadTaskSchedule(new BaseBeanObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean emptyBean) {
                    view.setLoading(false);
                    view.showTaskDetailEmpty(emptyBean);
                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<EmptyBean> baseBean) {
                    view.setLoading(false);
                    view.showError(errCode, errorMsg);
                }
            }, member_id, project_id, construction_id, body));
        }
    }
    /**
     * Fetches through loadTaskByCode with id converted to a string, so id 42 is passed as "42".
     * The local named viewPager is the same TaskDetailView used elsewhere.
     */
    public void loadTaskById(int id, int construction_id, int project_id) {
        if (viewRef.get() != null && taskDetailModel != null) {
            TaskDetailView viewPager = viewRef.get();
            addDisposable(taskDetailModel.loadTaskByCode(new BaseBeanObserver<TaskDetailBean>() {
                @Override
                public void onSuccess(TaskDetailBean taskDetailBean) {
                    viewPager.setLoading(false);
                    viewPager.showTaskDetail(taskDetailBean);
                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<TaskDetailBean> baseBean) {
                    viewPager.setLoading(false);
                    viewPager.showError(errCode, errorMsg);
                }
            }, String.valueOf(id)));
        }
    }

    /**
     * The body holds only materials and tools; id, project_id and construction_id go to
     * loadTaskRange as separate arguments in that order, and success calls
     * showTaskMaterialsUpdated.
     */
    public void updateTaskMaterials (int project_id, ArrayList<StepPublishBillBean> materials, ArrayList<StepPublishBillBean> bill, int construction_id, int id) {
        if (viewRef.get() != null && taskDetailModel != null) {
            TaskDetailView view = viewRef.get();
            // Unlike updateTaskMembers, no ids enter this body, so the target is set only by the
            // arguments to loadTaskRange.
            WeakParams params = new WeakParams().with("materials", materials).with("tools", bill);
            RequestBody body = RequestBody.create(MediaType.parse(MediaTypes.MEDIA_TYPE), new Gson().toJson(params));
            addDisposable(taskDetailModel.loadTaskRange(new BaseBeanObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean emptyBean) {
                    view.setLoading(false);
                    view.showTaskMaterialsUpdated(emptyBean);
                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<EmptyBean> baseBean) {
                    view.setLoading(false);
                    view.showError(errCode, errorMsg);
                }
            }, id, project_id, construction_id, body));
        }
    }

    /**
     * Reads through loadTaskAttachment keyed by construction_id as a string and shows the result
     * through showTaskDetail, like the other reads.
     */
    public void loadTaskSummary (int construction_id, int project_id, int content_id) {
        if (viewRef.get() != null && taskDetailModel != null) {
            TaskDetailView view = viewRef.get();
            addDisposable(taskDetailModel.loadTaskAttachment(new BaseBeanObserver<TaskDetailBean>() {
                @Override
                public void onSuccess(TaskDetailBean taskDetailBean) {
                    view.setLoading(false);
                    view.showTaskDetail(taskDetailBean);
                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<TaskDetailBean> baseBean) {
                    view.setLoading(false);
                    view.showError(errCode, errorMsg);
                }
            }, String.valueOf(construction_id)));
        }
    }

    /**
     * Despite its name this calls the model's loadTaskLog, with board_id as the string key;
     * loadTaskInfo is the method that calls the model's loadTaskProgress.
     */
    public void loadTaskProgress (int board_id, int task_id, int username_ids) {
        if (viewRef.get() != null && taskDetailModel != null) {
            TaskDetailView view = viewRef.get();
            addDisposable(taskDetailModel.loadTaskLog(new BaseBeanObserver<TaskDetailBean>() {
                @Override
                public void onSuccess(TaskDetailBean taskDetailBean) {
                    view.setLoading(false);
                    view.showTaskDetail(taskDetailBean);
                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<TaskDetailBean> baseBean) {
                    view.setLoading(false);
                    view.showError(errCode, errorMsg);
                }
            }, String.valueOf(board_id)));
        }
    }

    /**
     * Calls the model's loadTaskProgress keyed by board_id as a string and shows the result
     * through showTaskDetail.
     */
    public void loadTaskInfo (int board_id, int task_id, int username_ids) {
        if (viewRef.get() != null && taskDetailModel != null) {
            TaskDetailView view = viewRef.get();
            addDisposable(taskDetailModel.loadTaskProgress(new BaseBeanObserver<TaskDetailBean>() {
                @Override
                public void onSuccess(TaskDetailBean taskDetailBean) {
                    view.setLoading(false);
                    view.showTaskDetail(taskDetailBean);

                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<TaskDetailBean> baseBean) {
                    view.setLoading(false);
                    view.showError(errCode, errorMsg);
                }
            }, String.valueOf(board_id)));
        }
    }

    /**
     * The body carries members (taken from username_id), materials and tools; content is the int
     * passed to loadTaskPage beside the body, and success reuses showTaskDetailEmpty like
     * updateTaskMembers.
     */
    public void updateTaskDetail (int id, ArrayList<StepPublishBillBean> materials, ArrayList<StepPublishBillBean> tools, int title, int content, ArrayList<MembersUpBean> username_id) {
        if (viewRef.get() != null && taskDetailModel != null) {
            TaskDetailView view = viewRef.get();
            WeakParams params = new WeakParams().with("members", username_id).with("materials", materials).with("tools", tools);
            RequestBody body = RequestBody.create(MediaType.parse(MediaTypes.MEDIA_TYPE), new Gson().toJson(params));
            addDisposable(taskDetailModel.loadTaskPage(new BaseBeanObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean emptyBean) {
                    view.setLoading(false);
                    view.showTaskDetailEmpty(emptyBean);
                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<EmptyBean> baseBean) {
                    view.setLoading(false);
                    view.showError(errCode, errorMsg);
                }
            }, content, body));
        }
    }

    /**
     * Reads through the model's loadTaskDetailById, not its loadTaskPage, passing board_id as a
     * string.
     */
    public void loadTaskPage (int board_id, int task_id, int task_name) {
        if (viewRef.get() != null && taskDetailModel != null) {
            TaskDetailView view = viewRef.get();
            addDisposable(taskDetailModel.loadTaskDetailById(new BaseBeanObserver<TaskDetailBean>() {
                @Override
                public void onSuccess(TaskDetailBean taskDetailBean) {
                    view.setLoading(false);
                    view.showTaskDetail(taskDetailBean);
                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<TaskDetailBean> baseBean) {
                    view.setLoading(false);
                    view.showError(errCode, errorMsg);
                }
            }, String.valueOf(board_id)));
        }
    }

    /**
     * The only call on auxTaskModel: operateTask gets id as a string plus a WeakParams holding
     * project_id, and its TaskDetailBean refreshes the view through showTaskDetail.
     */
    public void loadTaskOperation (int project_id, int id) {
        if (viewRef.get() != null && auxTaskModel != null) {
            TaskDetailView view = viewRef.get();
            WeakParams params = new WeakParams().with("project_id", project_id);
            addDisposable(auxTaskModel.operateTask(new BaseBeanObserver<TaskDetailBean>() {
                @Override
                public void onSuccess(TaskDetailBean taskDetailBean) {
                    view.setLoading(false);
                    view.showTaskDetail(taskDetailBean);
                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<TaskDetailBean> baseBean) {
                    view.setLoading(false);
                    view.showError(errCode, errorMsg);
                }
            }, String.valueOf(id), params));
        }
    }

}
