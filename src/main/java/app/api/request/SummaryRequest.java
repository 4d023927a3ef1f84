/*
 * Calls the argument-free cancelAccount endpoint through MyApplication.networkHelper and reports
 * to an EmptyBean observer; the returned Disposable cancels it.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.lib.base.BaseModel;

public class SummaryRequest extends BaseModel {

    public io.reactivex.disposables.Disposable fetchSummary(BaseBeanObserver<EmptyBean> observer){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.cancelAccount(),observer);
    }
}
