/*
 * Loads one page of warnings for a WaringView. After the view and request object are checked, the
 * page number goes into the params and the request's subscription is passed to addDisposable. The
 * observer then sends either the data or the failure code and message to the view.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.WaringBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.api.request.WarningListRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.WaringView;

public class WarningPresenter<T extends IView> extends BasePresenter {
    public WarningListRequest warningRepository = new WarningListRequest();

    public void loadWarnings(int pageIndex) {
        if (viewRef.get() == null || warningRepository == null) {
            return;
        }
        WeakParams params = new WeakParams()
                .with("page", pageIndex);
        // No loading flag is changed here; the failure path passes code and message straight to
        // showWaringResult.
        addDisposable(warningRepository.loadWarningList(new BaseBeanObserver<WaringBean>() {

            @Override
            public void onFailed(String code, String message, BaseBean<WaringBean> data) {
                ((WaringView) viewRef.get()).showWaringResult(code, message);
            }

            @Override
            public void onSuccess(WaringBean data) {
                ((WaringView) viewRef.get()).showWaring(data);
            }
        }, params));
    }

}
