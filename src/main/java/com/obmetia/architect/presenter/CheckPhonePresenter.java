/*
 * Drives a phone-based account flow against ForgetRequest: checkPhone registers with a phone,
 * password, type and code; bindPhone asks for a code; verifyCode recovers an account with a code
 * and password; requestForgetCode recovers one by phone, code and type. Every method bails out
 * when the view reference or api is missing, and each callback casts the freshly read view to
 * ForgetPasswordView. The first three switch loading on before the call and off in both callbacks,
 * while requestForgetCode never touches the loading state.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.ForgetBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.request.ForgetRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.ui.view.ForgetPasswordView;

public class CheckPhonePresenter<T extends IView> extends BasePresenter {
    public ForgetRequest api = new ForgetRequest();

    public void checkPhone(String phoneNum, String password, final String type, final String code) {
        if (viewRef.get() == null || api == null) {
            return;
        }

        ((ForgetPasswordView) viewRef.get()).setLoading(true);
        // Loading is already on at this point, so a response of either kind has to clear it, which
        // both callbacks do first.
        addDisposable(api
                .register(new BaseBeanObserver<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean result) {
                        ((ForgetPasswordView) viewRef.get()).setLoading(false);
                        ((ForgetPasswordView) viewRef.get()).showForgetEmpty(result);
                        // Here code is the checkPhone argument, which is why it is declared final.
                        // In onFailed, the callback's own code parameter shadows it. The login
                        // type is the platform just bound (phoneNum, by position).
                        otherLogin(phoneNum, code);
                    }

                    @Override
                    public void onFailed(String code, String msg, BaseBean<EmptyBean> response) {
                        ((ForgetPasswordView) viewRef.get()).setLoading(false);
                        ((ForgetPasswordView) viewRef.get()).showError(code, msg);
                    }
                }, phoneNum, password, type, code));
    }

    /**
     * Passes the phone and type to sendCode. Success hands the empty result to showForgetEmpty,
     * and failure forwards the server's code and message to showError.
     */
    public void bindPhone(String phone, final String type) {
        if (viewRef.get() == null || api == null) {
            return;
        }
        ((ForgetPasswordView) viewRef.get()).setLoading(true);
        addDisposable(api
                .sendCode(new BaseBeanObserver<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean result) {
                        ((ForgetPasswordView) viewRef.get()).setLoading(false);
                        ((ForgetPasswordView) viewRef.get()).showForgetEmpty(result);
                    }

                    @Override
                    public void onFailed(String code, String msg, BaseBean<EmptyBean> response) {
                        ((ForgetPasswordView) viewRef.get()).setLoading(false);
                        ((ForgetPasswordView) viewRef.get()).showError(code, msg);
                    }
                }, phone, type));
    }

    /**
     * Inside onFailed the callback's own code parameter hides this method's code, so showError
     * receives the server's error code, not the verification code passed in.
     */
    public void verifyCode(String code, String password) {
        if (viewRef.get() == null || api == null) {
            return;
        }
        ((ForgetPasswordView) viewRef.get()).setLoading(true);
        addDisposable(api
                .recoverAccount(new BaseBeanObserver<ForgetBean>() {
                    @Override
                    public void onSuccess(ForgetBean result) {
                        ((ForgetPasswordView) viewRef.get()).setLoading(false);
                        ((ForgetPasswordView) viewRef.get()).showForget(result);
                    }

                    @Override
                    public void onFailed(String code, String msg, BaseBean<ForgetBean> response) {
                        ((ForgetPasswordView) viewRef.get()).setLoading(false);
                        ((ForgetPasswordView) viewRef.get()).showError(code, msg);
                    }
                }, code, password));
    }

    /**
     * This method never sets or clears the loading flag, so whatever loading state was set
     * elsewhere stays as it is after either response.
     */
    public void requestForgetCode(String phone, String code, String type) {
        if (viewRef.get() == null || api == null) {
            return;
        }
        addDisposable(api
                .recoverAccountByCode(new BaseBeanObserver<ForgetBean>() {
                    @Override
                    public void onSuccess(ForgetBean result) {
                        ((ForgetPasswordView) viewRef.get()).showForget(result);
                    }

                    @Override
                    public void onFailed(String code, String msg, BaseBean<ForgetBean> response) {
                        ((ForgetPasswordView) viewRef.get()).showError(code, msg);
                    }
                }, phone, code, type));
    }
}
