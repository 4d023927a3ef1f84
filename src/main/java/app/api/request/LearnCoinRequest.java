/*
 * Binds an account and reads the learn-coin price, each through an ApiService built from the
 * static MyApplication.networkHelper field.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.LearnCoinPriceBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

public class LearnCoinRequest extends BaseModel {

    /**
     * Builds the WeakParams itself from the three arguments under the keys account_type, account
     * and code. SettingsRequest.saveSettings hits the same bindAccount endpoint with params the
     * caller builds.
     */
    public io.reactivex.disposables.Disposable bindAccount(BaseBeanObserver<EmptyBean> observer, String account_type,String account,String code){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.bindAccount(new WeakParams().with("account_type",account_type).with("account",account).with("code",code)),observer);
    }

    public io.reactivex.disposables.Disposable fetchLearnCoinPrice(BaseBeanObserver<LearnCoinPriceBean> observer){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.getLearnCoinPrice(),observer);
    }
}
