/*
 * Sends an old and new password pair through SimpleRequest and reports the outcome to the attached
 * view, which it casts to EmptyResultView. The request is made only when both the view reference
 * and api are present. Each callback re-reads the view reference and switches loading off before
 * showing the result or the failure message.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.request.SimpleRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.EmptyResultView;

public class ChangePsPresenter<T extends IView> extends BasePresenter {
    public SimpleRequest api = new SimpleRequest();

    public void changePassword(final String oldPassword, final String newPassword, String renewPassword) {
        // Returns without a request when either is missing, so no callback can run and the view is
        // left untouched.
        if (viewRef.get() == null || api == null) {
            return;
        }

        WeakParams params = new WeakParams()
                .with("old_password", oldPassword)
                .with("new_password", newPassword);
        addDisposable(api
                .fetch(new BaseBeanObserver<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean result) {
                        ((EmptyResultView) viewRef.get()).setLoading(false);
                        ((EmptyResultView) viewRef.get()).showEmpty(result);
                    }

                    @Override
                    public void onFailed(String code, String msg, BaseBean<EmptyBean> response) {
                        ((EmptyResultView) viewRef.get()).setLoading(false);
                        ((EmptyResultView) viewRef.get()).showToastDuration(msg, 0, 0);
                        ((EmptyResultView) viewRef.get()).hideProgress();
                    }
                }, params));
    }
}
