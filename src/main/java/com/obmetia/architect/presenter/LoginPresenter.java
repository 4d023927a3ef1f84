/*
 * Handles sign-in requests for an AuthView: a mobile/password call, loading the current auth info,
 * and exchanging a WeChat code for a token JSON. The password and auth calls use BaseBeanObserver
 * and report through showAuthSetPs, showAuth or showError. The token exchange reads the raw
 * ResponseBody, parses it with Gson into a QQInfoBean and passes its openid to otherLogin. Error
 * paths that reach the view send an empty ret together with the message text.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.AuthBean;
import com.obmetia.architect.bean.QQInfoBean;
import com.obmetia.architect.bean.SetPsBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.google.gson.Gson;

import app.api.request.AuthRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.AuthView;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;

import okhttp3.ResponseBody;

public class LoginPresenter<T extends IView> extends BasePresenter {

    public AuthRequest loginService = new AuthRequest();

    public void loginWithPassword(String mobile, String password, int order_type, String organization_id) {
        if (viewRef.get() == null || loginService == null) return;
        WeakParams param = new WeakParams().with("mobile", mobile).with("password", password).with("captcha", organization_id);
        // The request goes through savePassword and yields a SetPsBean. After clearing the loading
        // flag, the success branch hands that bean to showAuthSetPs.
        addDisposable(loginService.savePassword(new BaseBeanObserver<SetPsBean>() {

            @Override
            public void onFailed(String ret, String msg, BaseBean<SetPsBean> t) {
                ((AuthView) viewRef.get()).setLoading(false);
                ((AuthView) viewRef.get()).showError(ret, msg);
            }

            @Override
            public void onSuccess(SetPsBean t) {
                ((AuthView) viewRef.get()).setLoading(false);
                ((AuthView) viewRef.get()).showAuthSetPs(t);
            }

        }, param));
    }

    public void fetchWeChatToken(String code) {

        addDisposable(loginService.requestWeChatTokenJson(new DisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                String result = null;
                try {
                    // responseBody.string() reads the whole body as text and can throw
                    // IOException, which is only printed. A null or empty result is ignored
                    // without notifying the view.
                    result = responseBody.string();
                    if (result != null && !"".equals(result)) {
                        try {
                            // Gson parse errors and any exception from otherLogin land in the
                            // inner catch. If a view is attached, that catch shows the exception
                            // message with an empty ret; String.valueOf turns a null message into
                            // "null".
                            QQInfoBean qqInfo = new Gson().fromJson(result, QQInfoBean.class);
                            if (qqInfo == null) return;
                            // The oauth type comes from the oauth_type2 string resource, read
                            // through the application context.
                            otherLogin(MyApplication.getContext().getString(R.string.oauth_type2), qqInfo.getOpenid());
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (viewRef.get() != null) ((AuthView) viewRef.get()).showError("", String.valueOf(e.getMessage()));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors from the stream are reported as "onError: " followed by the throwable's
                // toString.
                String message = "onError: " + e;
                if (viewRef.get() != null) ((AuthView) viewRef.get()).showError("", message);
            }
        }, code));
    }

    public void fetchAuth() {
        if (viewRef.get() == null || loginService == null) return;
        addDisposable(loginService.loadAuthInfo(new BaseBeanObserver<AuthBean>() {
            @Override
            public void onSuccess(AuthBean t) {
                ((AuthView) viewRef.get()).showAuth(t);
            }

            @Override
            public void onFailed(String ret, String msg, BaseBean<AuthBean> t) {
                ((AuthView) viewRef.get()).showError(ret, msg);
            }
        }));
    }

}
