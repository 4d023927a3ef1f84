/*
 * Runs paged project searches and a quotation list query against one SelectProjectRequest, and
 * reports the results to a QuotationView. Four search methods build the same page, q and per_page
 * parameters (one also adds type) and differ only in which fetch method of projectModel they call;
 * all four show results through showSelectProject. loadQuotations adds project_id and shows a
 * QuotationsBean instead. Every failure path clears loading and passes the code and message to
 * showQuotationResult.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.QuotationsBean;
import com.obmetia.architect.bean.SelectProjectBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.api.request.SelectProjectRequest;
import app.util2.CommonUtils;
import app.ui.view.QuotationView;

public class SelectProjectPresenter<T extends IView> extends BasePresenter {

    /**
     * Shared by all five methods; if it is null, every method returns without sending anything.
     */
    public SelectProjectRequest projectModel = new SelectProjectRequest();

    public void searchProjectsByType(int pageIndex, String q, String type) {
        // Each method checks the view and the model first; if either is missing, nothing is sent
        // and the view gets no callback.
        if (viewRef.get() == null || projectModel == null) return;
        QuotationView view = (QuotationView) viewRef.get();
        // type is added ahead of the shared page, q and per_page keys, and the page size is fixed
        // at the string "10".
        WeakParams params = new WeakParams()
                .with("type", type)
                .with("page", pageIndex)
                .with("q", CommonUtils.nullToEmpty(q))
                .with("per_page", "10");
        // The view was captured before the call, so both callbacks use it without re-reading
        // viewRef.
        addDisposable(projectModel.fetchSelectProjects(new BaseBeanObserver<SelectProjectBean>() {
            @Override
            public void onSuccess(SelectProjectBean BaseBean) {
                view.setLoading(false);
                view.showSelectProject(BaseBean);
            }

            @Override
            public void onFailed(String code, String msg, BaseBean<SelectProjectBean> hisBean) {
                view.setLoading(false);
                view.showQuotationResult(code, msg);
            }
        }, params));
    }

    public void searchProjects(int pageIndex, String q) {
        if (viewRef.get() == null || projectModel == null) return;
        QuotationView view = (QuotationView) viewRef.get();
        WeakParams params = new WeakParams()
                .with("page", pageIndex)
                .with("q", CommonUtils.nullToEmpty(q))
                .with("per_page", "10");
        // Same parameters as searchProjectsByType without type, sent through
        // fetchSelectedProjects.
        addDisposable(projectModel.fetchSelectedProjects(new BaseBeanObserver<SelectProjectBean>() {
            @Override
            public void onSuccess(SelectProjectBean BaseBean) {
                view.setLoading(false);
                view.showSelectProject(BaseBean);
            }

            @Override
            public void onFailed(String code, String msg, BaseBean<SelectProjectBean> hisBean) {
                view.setLoading(false);
                view.showQuotationResult(code, msg);
            }
        }, params));
    }

    //根据q查选
    public void searchProjectsByKeyword(int pageIndex, String q) {
        // Sends the same page, q and per_page set as searchProjects, but through
        // fetchSelectableProjects.
        if (viewRef.get() == null || projectModel == null) return;
        QuotationView view = (QuotationView) viewRef.get();
        WeakParams params = new WeakParams()
                .with("page", pageIndex)
                .with("q", CommonUtils.nullToEmpty(q))
                .with("per_page", "10");
        addDisposable(projectModel.fetchSelectableProjects(new BaseBeanObserver<SelectProjectBean>() {
            @Override
            public void onSuccess(SelectProjectBean BaseBean) {
                view.setLoading(false);
                view.showSelectProject(BaseBean);
            }

            @Override
            public void onFailed(String code, String msg, BaseBean<SelectProjectBean> hisBean) {
                view.setLoading(false);
                view.showQuotationResult(code, msg);
            }
        }, params));
    }

    public void searchProjectsByStatus(int pageIndex, String q) {
        if (viewRef.get() == null || projectModel == null) return;
        QuotationView view = (QuotationView) viewRef.get();
        WeakParams params = new WeakParams()
                .with("page", pageIndex)
                .with("q", CommonUtils.nullToEmpty(q))
                .with("per_page", "10");
        // No status key is sent; this search differs from the others only by calling
        // fetchSelectProjectOptions.
        addDisposable(projectModel.fetchSelectProjectOptions(new BaseBeanObserver<SelectProjectBean>() {
            @Override
            public void onSuccess(SelectProjectBean BaseBean) {
                view.setLoading(false);
                view.showSelectProject(BaseBean);
            }

            @Override
            public void onFailed(String code, String msg, BaseBean<SelectProjectBean> hisBean) {
                view.setLoading(false);
                view.showQuotationResult(code, msg);
            }
        }, params));
    }

    public void loadQuotations(int pageIndex, String q, int project_id) {
        if (viewRef.get() == null || projectModel == null) return;
        QuotationView view = (QuotationView) viewRef.get();
        // project_id is sent as an int inside the params, unlike the group search, which passes it
        // separately; the page size stays at "10".
        WeakParams params = new WeakParams()
                .with("project_id", project_id)
                .with("page", pageIndex)
                .with("q", CommonUtils.nullToEmpty(q))
                .with("per_page", "10");
        addDisposable(projectModel.fetchQuotations(new BaseBeanObserver<QuotationsBean>() {
            @Override
            public void onSuccess(QuotationsBean BaseBean) {
                view.setLoading(false);
                // Success shows a QuotationsBean through showQuotations rather than
                // showSelectProject.
                view.showQuotations(BaseBean);
            }

            @Override
            public void onFailed(String code, String msg, BaseBean<QuotationsBean> hisBean) {
                // Errors take the same showQuotationResult path as the project searches.
                view.setLoading(false);
                view.showQuotationResult(code, msg);
            }
        }, params));
    }
}
