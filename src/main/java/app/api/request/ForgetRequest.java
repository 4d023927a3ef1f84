/*
 * Drives the recovery steps: sending a code to a mobile number, checking mobile and code, binding
 * a mobile with a password, and binding an account with a token. Every method builds its
 * ApiService from the static MyApplication.networkHelper field and keeps no state. Any order
 * between steps is therefore up to the caller, which must carry the mobile, code and token forward
 * itself.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.ForgetBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.lib.base.BaseModel;

public class ForgetRequest extends BaseModel {

    /**
     * 获取验证码
     */
    public io.reactivex.disposables.Disposable sendCode(BaseBeanObserver<EmptyBean> observer, String mobile,String type){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        // The type string goes to registerStepOne untouched, beside the mobile.
        return subscribe(apiService.registerStepOne(mobile,type),observer);
    }

    /**
     * 找回账号
     */
    public io.reactivex.disposables.Disposable recoverAccount(BaseBeanObserver<ForgetBean> observer, String mobile, String code){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.forgetPasswordStepOne(mobile,code),observer);
    }

    /**
     * Sends mobile, code and password together to bindMobile; the reply is ForgetBean, the same
     * result type recoverAccount uses.
     */
    public io.reactivex.disposables.Disposable recoverAccountByCode(BaseBeanObserver<ForgetBean> observer,String mobile,String code,String password){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.bindMobile(mobile,code,password),observer);
    }

    /**
     * 重置密码
     */
    public io.reactivex.disposables.Disposable register(BaseBeanObserver<EmptyBean> observer,String type,String password,String password_confirm,String token){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        // All four strings, including password_confirm, are passed as given; no comparison of the
        // two passwords happens here.
        return subscribe(apiService.bindPlatformAccount(type,password,password_confirm,token),observer);
    }

}
