/*
 * Sends caller-built WeakParams to the createExpense endpoint through an ApiService from
 * MyApplication.getNetworkHelper(), returning the Disposable from the inherited subscribe so the
 * caller can cancel.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

public class ArchiveRequest extends BaseModel {

    public io.reactivex.disposables.Disposable archiveItem(BaseBeanObserver<EmptyBean> observer, WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.createExpense(params),observer);
    }
}
