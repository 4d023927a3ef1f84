/*
 * Sends caller-built WeakParams to updateProfile through MyApplication.networkHelper, reporting to
 * an EmptyBean observer and returning the Disposable.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

public class ToggleRequest extends BaseModel {

    public io.reactivex.disposables.Disposable toggleItem(BaseBeanObserver<EmptyBean> observer, WeakParams params){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.updateProfile(params),observer);
    }
}
