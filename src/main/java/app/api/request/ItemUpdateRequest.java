/*
 * Sends caller-built WeakParams to updateProfileInfo through an ApiService from
 * MyApplication.getNetworkHelper(), returning the Disposable from the inherited subscribe.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

public class ItemUpdateRequest extends BaseModel {

    public io.reactivex.disposables.Disposable updateItem(BaseBeanObserver<EmptyBean> observer, WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.updateProfileInfo(params),observer);
    }
}
