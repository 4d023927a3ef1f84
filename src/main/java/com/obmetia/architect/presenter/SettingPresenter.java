/*
 * Fetches a summary with no parameters and reports it to a ManualView, clearing the loading state
 * before showing either the empty result or the code and message.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.base.BaseBeanObserver;
import app.base.IView;
import app.api.request.SummaryRequest;
import app.ui.view.ManualView;

public class SettingPresenter<T extends IView> extends BasePresenter {
    public SummaryRequest settingModel = new SummaryRequest();

    public void loadSettings() {
        if (viewRef.get() == null || settingModel == null) return;
        // fetchSummary takes only the observer; the callbacks re-read viewRef and cast it to
        // ManualView, so they rely on the view still being attached.
        addDisposable(settingModel.fetchSummary(new BaseBeanObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((ManualView) viewRef.get()).setLoading(false);
                ((ManualView) viewRef.get()).showManualEmpty(emptyBean);
            }

            @Override
            public void onFailed(String code, String msg, BaseBean<EmptyBean> hisBean) {
                ((ManualView) viewRef.get()).setLoading(false);
                ((ManualView) viewRef.get()).showManualResult(code, msg);
            }
        }));
    }
}
