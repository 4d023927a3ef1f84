/*
 * Sends a toggle request built from the caller's parameters and reports the outcome to a
 * TaskStatusView: success hands the empty result to showTaskStatus, and failure shows a toast if
 * there is a message and then an error.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.api.request.ToggleRequest;
import app.util2.StringUtils;
import app.ui.view.TaskStatusView;

public class PersonSettingPresenter<T extends IView> extends BasePresenter {

    public ToggleRequest settingModel = new ToggleRequest();

    public void requestPersonSetting(WeakParams params) {
        // Nothing is sent when the view is gone or the request object is null; the callbacks
        // re-read viewRef and cast it to TaskStatusView each time, so they rely on the view still
        // being attached when the response arrives.
        if (viewRef.get() == null || settingModel == null) return;
        addDisposable(settingModel.toggleItem(new BaseBeanObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((TaskStatusView) viewRef.get()).setLoading(false);
                ((TaskStatusView) viewRef.get()).showTaskStatus(emptyBean);
            }

            @Override
            public void onFailed(String code, String msg, BaseBean<EmptyBean> hisBean) {
                if (StringUtils.isNotEmpty(msg))
                    ((TaskStatusView) viewRef.get()).showToastDuration(msg, 0, 0);
                ((TaskStatusView) viewRef.get()).setLoading(false);
                ((TaskStatusView) viewRef.get()).showError(code, msg);
            }
        }, params));
    }
}
