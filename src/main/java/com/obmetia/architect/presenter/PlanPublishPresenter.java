/*
 * Builds and submits plan publish requests and loads a plan's detail, reporting each result to a
 * PlanDetailView. The two publish methods share publishModel and send a JSON body made from a
 * WeakParams object, while the detail load uses detailModel with the project id alone. Every
 * callback first clears the loading state, then sends success to a view method specific to that
 * call and failure to showError.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.PlanDetailBean;
import com.obmetia.architect.bean.PlanPublishBillBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.google.gson.Gson;

import lib.net.MediaTypes;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.api.request.PlanDetailRequest;
import app.api.request.SubmitBodyRequest;
import app.ui.view.PlanDetailView;

import java.util.ArrayList;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class PlanPublishPresenter<T extends IView> extends BasePresenter {

    public SubmitBodyRequest publishModel = new SubmitBodyRequest();
    public PlanDetailRequest detailModel = new PlanDetailRequest();

    public void publishPlan(int project_id, String month, ArrayList<PlanPublishBillBean> param_list) {
        if (viewRef.get() == null || publishModel == null) return;
        // The view is captured here once, so both callbacks use this instance rather than
        // re-reading viewRef when the response arrives.
        PlanDetailView view = (PlanDetailView) viewRef.get();
        // month is sent under the key "type", not "month".
        WeakParams params = new WeakParams()
                .with("project_id", project_id)
                .with("type", month)
                .with("list", param_list);
        // The whole WeakParams object is serialized by a new Gson instance and sent as the request
        // body with the media type from MediaTypes.MEDIA_TYPE.
        RequestBody request = RequestBody.create(MediaType.parse(MediaTypes.MEDIA_TYPE), new Gson().toJson(params));
        addDisposable(publishModel.submitBody(new BaseBeanObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean BaseBean) {
                view.setLoading(false);
                // A full publish reports success through showPlanEmpty, while publishPlanItem
                // reports success through showPlanWarning.
                view.showPlanEmpty(BaseBean);
            }

            @Override
            public void onFailed(String code, String msg, BaseBean<EmptyBean> hisBean) {
                view.setLoading(false);
                view.showError(code, msg);
            }
        }, request));
    }

    public void loadPlanDetail(int project_id) {
        if (viewRef.get() == null || detailModel == null) return;
        PlanDetailView view = (PlanDetailView) viewRef.get();
        // The project id goes to fetchPlanDetail directly as an int, with no JSON body.
        addDisposable(detailModel.fetchPlanDetail(new BaseBeanObserver<PlanDetailBean>() {
            @Override
            public void onSuccess(PlanDetailBean BaseBean) {
                view.setLoading(false);
                view.showPlanDetail(BaseBean);
            }

            @Override
            public void onFailed(String code, String msg, BaseBean<PlanDetailBean> hisBean) {
                view.setLoading(false);
                view.showError(code, msg);
            }
        }, project_id));
    }

    public void publishPlanItem(int project_id, String month, ArrayList<PlanPublishBillBean> param_list, int status) {
        if (viewRef.get() == null || publishModel == null) return;
        PlanDetailView view = (PlanDetailView) viewRef.get();
        // The body carries only project_id and list, and status is passed to submitBodyWithType as
        // a separate argument rather than inside the JSON.
        WeakParams params = new WeakParams()
                .with("project_id", project_id)
                .with("list", param_list);
        RequestBody request = RequestBody.create(MediaType.parse(MediaTypes.MEDIA_TYPE), new Gson().toJson(params));
        addDisposable(publishModel.submitBodyWithType(new BaseBeanObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean BaseBean) {
                view.setLoading(false);
                view.showPlanWarning(BaseBean);
            }

            @Override
            public void onFailed(String code, String msg, BaseBean<EmptyBean> hisBean) {
                view.setLoading(false);
                view.showError(code, msg);
            }
        }, request, status));
    }
}
