/*
 * Passes the int argument named type unchanged to getPurchaseDetail through
 * MyApplication.getNetworkHelper(), delivering PurchasesDetailBean and returning the Disposable.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.PurchasesDetailBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.lib.base.BaseModel;

public class PurchasesDetailRequest extends BaseModel {

    public io.reactivex.disposables.Disposable fetchPurchasesDetail(BaseBeanObserver<PurchasesDetailBean> observer, int type){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.getPurchaseDetail(type),observer);
    }
}
