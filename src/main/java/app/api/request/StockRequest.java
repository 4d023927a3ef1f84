/*
 * Loads stock by passing WeakParams to getStocks through MyApplication.getNetworkHelper(),
 * delivering StockBean to the observer and returning the Disposable.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.StockBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

public class StockRequest extends BaseModel {

    public io.reactivex.disposables.Disposable fetchStock(BaseBeanObserver<StockBean> observer, WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.getStocks(params),observer);
    }
}
