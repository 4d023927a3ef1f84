/*
 * Uploads feedback text, a mobile number and a list of attachments through UploadRequest's
 * uploadContent, and reports to a TaskEmptyView by re-reading the view reference in each callback.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.request.UploadRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.ui.view.TaskEmptyView;
import app.util2.StringUtils;

import java.util.List;

public class FeedbackPresenter<T extends IView> extends BasePresenter {
    public UploadRequest api = new UploadRequest();

    public void submitFeedback(String content, String mobile, List<String> attachments) {
        if (viewRef.get() == null || api == null) {
            return;
        }
        // The three values are passed by position after the observer. No loading flag is set
        // before the upload; it is only cleared afterwards.
        addDisposable(api
                .uploadContent(new BaseBeanObserver<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean result) {
                        ((TaskEmptyView) viewRef.get()).setLoading(false);
                        ((TaskEmptyView) viewRef.get()).showTaskEmpty(result);
                    }

                    @Override
                    public void onFailed(String code, String msg, BaseBean<EmptyBean> response) {
                        // A non-empty message is shown as a toast first, and showError still
                        // receives the same code and message, so a failure with text is shown both
                        // ways.
                        if (StringUtils.isNotEmpty(msg)) {
                            ((TaskEmptyView) viewRef.get()).showToastDuration(msg, 0, 0);
                        }
                        ((TaskEmptyView) viewRef.get()).setLoading(false);
                        ((TaskEmptyView) viewRef.get()).showError(code, msg);
                    }
                }, content, mobile, attachments));
    }
}
