/*
 * Fetches the manual with no arguments via getManual, delivering ManualBean to the observer; the
 * ApiService comes from MyApplication.networkHelper.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.ManualBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.lib.base.BaseModel;

public class ManualRequest extends BaseModel {

    public io.reactivex.disposables.Disposable fetchManual(BaseBeanObserver<ManualBean> observer){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.getManual(),observer);
    }
}
