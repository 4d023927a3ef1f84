/*
 * Sends construction-step requests for a StepPublishView: submitting a finished step, paging the
 * step list, replacing a step's material and tool bills (with or without a group), and adding a
 * step. Each method runs only while the weakly referenced view is alive and stepPublishModel is
 * set. It then builds a WeakParams map, and for writes it serializes that map with Gson into a
 * JSON RequestBody of MediaTypes.MEDIA_TYPE. The returned disposable goes to addDisposable, and
 * every callback clears the view's loading flag before passing on the result or the error code and
 * message.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.StepPublishBean;
import com.obmetia.architect.bean.StepPublishBillBean;
import com.obmetia.architect.bean.TaskMemberBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.google.gson.Gson;

import app.api.request.StepPublishRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.StepPublishView;
import lib.net.MediaTypes;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * T is bound to StepPublishView, so viewRef.get() yields the typed view without casts.
 */
public class StepPublishPresenter<T extends StepPublishView> extends BasePresenter<T> {

    /**
     * The field is public and non-final, so it can be replaced from outside; the null check at the
     * top of each method stops a call when it has been cleared.
     */
    public StepPublishRequest stepPublishModel = new StepPublishRequest();

    /**
     * The construction_id argument is sent under the key project_id, and group_id and notice
     * travel in the same JSON body; success reaches showStepEmpty.
     */
    public void submitStep(int construction_id, String name, String content, ArrayList<StepPublishBillBean> materials, ArrayList<StepPublishBillBean> tools, int group_id, String notice) {
        if (viewRef.get() != null && stepPublishModel != null) {
            // The view is read once here and captured by both anonymous callbacks, so results go
            // to this instance rather than to a later viewRef value.
            StepPublishView view = viewRef.get();
            WeakParams weakParams = new WeakParams().with("project_id", construction_id).with("name", name).with("content", content).with("materials", materials).with("tools", tools).with("notice", notice).with("group_id", group_id);
            RequestBody body = RequestBody.create(MediaType.parse(MediaTypes.MEDIA_TYPE), new Gson().toJson(weakParams));
            addDisposable(stepPublishModel.submitStepComplete(new BaseBeanObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean emptyBean) {
                    view.setLoading(false);
                    view.showStepEmpty(emptyBean);
                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<EmptyBean> baseBean) {
                    view.setLoading(false);
                    view.showError(errCode, errorMsg);
                }
            }, body));
        }
    }

    /**
     * Pages the step list ten at a time: loadStepList(3) sends page=3 and per_page="10" (a
     * string), handed over as WeakParams directly rather than as a JSON body; the result goes to
     * showStepPublish.
     */
    public void loadStepList(int page) {
        if (viewRef.get() != null && stepPublishModel != null) {
            StepPublishView view = viewRef.get();
            WeakParams params = new WeakParams().with("page",page).with("per_page","10");
            addDisposable(stepPublishModel.fetchStepPublish(new BaseBeanObserver<StepPublishBean>() {
                @Override
                public void onSuccess(StepPublishBean stepPublishBean) {
                    view.setLoading(false);
                    view.showStepPublish(stepPublishBean);
                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<StepPublishBean> baseBean) {
                    view.setLoading(false);
                    view.showError(errCode, errorMsg);
                }
            }, params));
        }
    }

    /**
     * Replaces the material and tool bills of the item id, which is sent as project_id, through
     * the model's submitStep; success calls showStepWarning, not showStepEmpty.
     */
    public void updateStepBills(int id, ArrayList<StepPublishBillBean> materials, ArrayList<StepPublishBillBean> tools) {
        if (viewRef.get() != null && stepPublishModel != null) {
            StepPublishView view = viewRef.get();
            WeakParams params = new WeakParams().with("project_id", id).with("materials", materials).with("tools", tools);
            RequestBody body = RequestBody.create(MediaType.parse(MediaTypes.MEDIA_TYPE), new Gson().toJson(params));
            addDisposable(stepPublishModel.submitStep(new BaseBeanObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean emptyBean) {
                    view.setLoading(false);
                    view.showStepWarning(emptyBean);
                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<EmptyBean> baseBean) {
                    view.setLoading(false);
                    view.showError(errCode, errorMsg);
                }
            }, body));
        }
    }

    /**
     * Same body shape as updateStepBills, with bills sent under the key tools; group_id is not in
     * the JSON but goes to submitStepWithIndex as a separate argument.
     */
    public void updateStepBillsWithGroup(int project_id, ArrayList<StepPublishBillBean> materials, ArrayList<StepPublishBillBean> bills, int group_id) {
        if (viewRef.get() != null && stepPublishModel != null) {
            StepPublishView view = viewRef.get();
            WeakParams params = new WeakParams().with("project_id", project_id).with("materials", materials).with("tools", bills);
            RequestBody body = RequestBody.create(MediaType.parse(MediaTypes.MEDIA_TYPE), new Gson().toJson(params));
            addDisposable(stepPublishModel.submitStepWithIndex(new BaseBeanObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean emptyBean) {
                    view.setLoading(false);
                    view.showStepWarning(emptyBean);
                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<EmptyBean> baseBean) {
                    view.setLoading(false);
                    view.showError(errCode, errorMsg);
                }
            }, body, group_id));
        }
    }

    /**
     * Keys do not follow parameter names: task_id goes out as project_id and project_id as
     * construction_id. The body also carries no, name, content, notice, the two bill lists and
     * members, and it is sent to submitStepUpdate; success reaches showStepAdded.
     */
    public void addStep(String no, int project_id, String name, String content, String notice, ArrayList<StepPublishBillBean> materials, ArrayList<StepPublishBillBean> bill,ArrayList<TaskMemberBean> member, int task_id) {
        if (viewRef.get() != null && stepPublishModel != null) {
            StepPublishView view = viewRef.get();
            WeakParams params = new WeakParams().with("no", no).with("project_id", task_id).with("construction_id", project_id).with("name", name).with("content", content).with("notice", notice).with("materials", materials).with("tools", bill).with("members",member);
            RequestBody body = RequestBody.create(MediaType.parse(MediaTypes.MEDIA_TYPE), new Gson().toJson(params));
            addDisposable(stepPublishModel.submitStepUpdate(new BaseBeanObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean emptyBean) {
                    view.setLoading(false);
                    view.showStepAdded(emptyBean);
                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<EmptyBean> baseBean) {
                    view.setLoading(false);
                    view.showError(errCode, errorMsg);
                }
            }, body));
        }
    }

}
