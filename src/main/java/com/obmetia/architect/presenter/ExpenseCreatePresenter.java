/*
 * Submits a new expense for a project through ArchiveRequest's archiveItem and reports to an
 * EmptyStatusView, which is captured once after the guard.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.request.ArchiveRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.EmptyStatusView;

public class ExpenseCreatePresenter<T extends IView> extends BasePresenter {
    public ArchiveRequest api = new ArchiveRequest();

    public void createExpense(int project_id, String name, String money, String remark, String images) {
        if (viewRef.get() == null || api == null) {
            return;
        }
        final EmptyStatusView view = (EmptyStatusView) viewRef.get();
        // All five values are sent under snake_case keys; money and images are sent as the strings
        // given, with no formatting here.
        WeakParams params = new WeakParams()
                .with("project_id", project_id)
                .with("name", name)
                .with("money", money)
                .with("remark", remark)
                .with("images", images);
        addDisposable(api
                .archiveItem(new BaseBeanObserver<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean result) {
                        view.setLoading(false);
                        view.showEmptyStatus(result);
                    }

                    @Override
                    public void onFailed(String code, String msg, BaseBean<EmptyBean> response) {
                        view.setLoading(false);
                        // On failure the localized commit_fail text takes the first argument in
                        // place of the server code, and the server message is passed second.
                        view.showError(MyApplication.getContext().getString(R.string.commit_fail), msg);
                    }
                }, params));
    }
}
