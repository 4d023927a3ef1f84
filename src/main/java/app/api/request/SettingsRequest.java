/*
 * Sends caller-built WeakParams to three account endpoints: bindAccount, resetPassword and
 * register. Only register returns data, as SetPsBean; the other two report to an EmptyBean
 * observer. The ApiService comes from the static MyApplication.networkHelper field on each call.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.SetPsBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

public class SettingsRequest extends BaseModel {

    public io.reactivex.disposables.Disposable saveSettings(BaseBeanObserver<EmptyBean> observer,WeakParams params){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        // Same bindAccount endpoint as LearnCoinRequest.bindAccount, but here the caller supplies
        // every key.
        return subscribe(apiService.bindAccount(params),observer);
    }

    public io.reactivex.disposables.Disposable deleteSettings(BaseBeanObserver<EmptyBean> observer,WeakParams params){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.resetPassword(params),observer);
    }

    public io.reactivex.disposables.Disposable fetchSettings(BaseBeanObserver<SetPsBean> observer,WeakParams params){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.register(params),observer);
    }
}
