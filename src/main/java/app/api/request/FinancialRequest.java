/*
 * Loads financial data by passing WeakParams to getFinancials through
 * MyApplication.getNetworkHelper(), delivering FinancialBean to the observer and returning the
 * Disposable.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.FinancialBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

public class FinancialRequest extends BaseModel {

    public io.reactivex.disposables.Disposable fetchFinancial(BaseBeanObserver<FinancialBean> observer, WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.getFinancials(params),observer);
    }
}
