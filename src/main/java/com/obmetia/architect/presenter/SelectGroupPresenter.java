/*
 * Searches a project's groups page by page with an optional keyword, and shows the result, or an
 * error code and message, on a ProjectGroupsView.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.ProjectGroupsBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.api.request.ProjectGroupsRequest;
import app.util2.CommonUtils;
import app.ui.view.ProjectGroupsView;

public class SelectGroupPresenter<T extends IView> extends BasePresenter {

    public ProjectGroupsRequest groupModel = new ProjectGroupsRequest();

    public void searchGroups(int project_id, int pageIndex, String q) {
        if (viewRef.get() == null || groupModel == null) return;
        ProjectGroupsView view = (ProjectGroupsView) viewRef.get();
        // Only page, q and per_page go into the params, with the page size fixed at the string
        // "10"; the project id travels separately as a string, so project 7 is sent as "7".
        WeakParams params = new WeakParams()
                .with("page", pageIndex)
                .with("q", CommonUtils.nullToEmpty(q))
                .with("per_page", "10");
        addDisposable(groupModel.fetchProjectGroups(new BaseBeanObserver<ProjectGroupsBean>() {
            @Override
            public void onSuccess(ProjectGroupsBean BaseBean) {
                view.setLoading(false);
                view.showProjectGroups(BaseBean);
            }

            // Failure goes to showGroupResult rather than showError, after loading is cleared.
            @Override
            public void onFailed(String code, String msg, BaseBean<ProjectGroupsBean> hisBean) {
                view.setLoading(false);
                view.showGroupResult(code, msg);
            }
        }, String.valueOf(project_id), params));
    }
}
