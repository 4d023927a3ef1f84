/*
 * Sends three account calls through one SettingsRequest: a platform binding with mobile, captcha
 * and id, and two password calls carrying mobile, captcha and password. Each call sends success to
 * its own SetPsView method and failure to showError. None of the callbacks touch the loading
 * state, and they re-read viewRef and cast it to SetPsView each time.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.SetPsBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.api.request.SettingsRequest;
import app.ui.view.SetPsView;

public class SetPsPresenter<T extends IView> extends BasePresenter {

    public SettingsRequest settingModel = new SettingsRequest();

    public void submitPlatformBinding(String platform, String mobile, String captcha, String id) {
        if (viewRef.get() == null || settingModel == null) return;
        // The keys are platform, mobile, id and captcha; the params object is handed to
        // saveSettings as is, with no JSON conversion here.
        WeakParams weakParams = new WeakParams()
                .with("platform", platform)
                .with("mobile", mobile)
                .with("id", id)
                .with("captcha", captcha);
        addDisposable(settingModel.saveSettings(new BaseBeanObserver<EmptyBean>() {
            // Success is reported through showSetPsError with the EmptyBean result.
            @Override
            public void onSuccess(EmptyBean BaseBean) {
                ((SetPsView) viewRef.get()).showSetPsError(BaseBean);
            }

            @Override
            public void onFailed(String code, String msg, BaseBean<EmptyBean> hisBean) {
                ((SetPsView) viewRef.get()).showError(code, msg);
            }
        }, weakParams));
    }

    public void resetPassword(String mobile, String captcha, String pwd) {
        // The params are built before the view check, so when the view or the model is missing
        // they are simply dropped and no request is sent.
        WeakParams weakParams = new WeakParams()
                .with("mobile", mobile)
                .with("captcha", captcha)
                .with("password", pwd);
        if (viewRef.get() == null || settingModel == null) return;
        // Uses deleteSettings, and success goes to showSetPsEmpty.
        addDisposable(settingModel.deleteSettings(new BaseBeanObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean BaseBean) {
                ((SetPsView) viewRef.get()).showSetPsEmpty(BaseBean);
            }


            @Override
            public void onFailed(String code, String msg, BaseBean<EmptyBean> hisBean) {
                ((SetPsView) viewRef.get()).showError(code, msg);
            }
        }, weakParams));
    }

    public void setPassword(String mobile, String captcha, String pwd) {
        // Uses the same mobile, captcha and password keys as resetPassword, but sends them through
        // fetchSettings and passes the returned SetPsBean to showSetPs.
        if (viewRef.get() == null || settingModel == null) return;
        WeakParams weakParams = new WeakParams()
                .with("mobile", mobile)
                .with("captcha", captcha)
                .with("password", pwd);
        addDisposable(settingModel.fetchSettings(new BaseBeanObserver<SetPsBean>() {
            @Override
            public void onSuccess(SetPsBean BaseBean) {
                ((SetPsView) viewRef.get()).showSetPs(BaseBean);
            }

            @Override
            public void onFailed(String code, String msg, BaseBean<SetPsBean> hisBean) {
                ((SetPsView) viewRef.get()).showError(code, msg);
            }
        }, weakParams));
    }
}
