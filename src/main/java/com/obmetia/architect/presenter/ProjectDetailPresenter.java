/*
 * Loads one project's detail through ProjectDetailRequest and shows it on a ProjectDetailView,
 * clearing the loading state on both outcomes before showing the result or the error.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.ProjectDetailBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.base.BaseBeanObserver;
import app.base.IView;
import app.api.request.ProjectDetailRequest;
import app.ui.view.ProjectDetailView;

public class ProjectDetailPresenter<T extends IView> extends BasePresenter {

    public ProjectDetailRequest detailModel = new ProjectDetailRequest();

    public void loadProjectDetail(int project_id) {
        if (viewRef.get() == null || detailModel == null) return;
        ProjectDetailView view = (ProjectDetailView) viewRef.get();
        // The id is sent as a string, so project 42 goes out as "42"; the view captured above
        // serves both callbacks without another viewRef lookup.
        addDisposable(detailModel.fetchProjectDetail(new BaseBeanObserver<ProjectDetailBean>() {
            @Override
            public void onSuccess(ProjectDetailBean BaseBean) {
                view.setLoading(false);
                view.showProjectDetail(BaseBean);
            }

            @Override
            public void onFailed(String code, String msg, BaseBean<ProjectDetailBean> hisBean) {
                view.setLoading(false);
                view.showError(code, msg);
            }
        }, String.valueOf(project_id)));
    }
}
