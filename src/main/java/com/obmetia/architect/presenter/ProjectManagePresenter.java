/*
 * Requests one page of the project list, filtered by status, and hands the result to a
 * ProjectListView.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.ProjectListBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.api.request.ProjectListRequest;
import app.ui.view.ProjectListView;

public class ProjectManagePresenter<T extends IView> extends BasePresenter {

    public ProjectListRequest listModel = new ProjectListRequest();

    public void loadProjectList(int pageIndex, String status) {
        if (viewRef.get() == null || listModel == null) return;
        // The page size is fixed at ten and sent as the string "10", so asking for pageIndex 3
        // sends page 3, per_page "10" and the given status.
        WeakParams params = new WeakParams()
                .with("page", pageIndex)
                .with("per_page", "10")
                .with("status", status);
        addDisposable(listModel.fetchProjectList(new BaseBeanObserver<ProjectListBean>() {
            @Override
            public void onSuccess(ProjectListBean BaseBean) {
                ((ProjectListView) viewRef.get()).setLoading(false);
                ((ProjectListView) viewRef.get()).showProjectList(BaseBean);
            }

            // On failure no code or message reaches the view: loading is cleared and then
            // showLoading is called.
            @Override
            public void onFailed(String code, String msg, BaseBean<ProjectListBean> hisBean) {
                ((ProjectListView) viewRef.get()).setLoading(false);
                ((ProjectListView) viewRef.get()).showLoading();
            }
        }, params));
    }
}
