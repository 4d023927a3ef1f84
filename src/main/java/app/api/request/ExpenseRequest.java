/*
 * Loads expenses by passing WeakParams to getExpenses through MyApplication.getNetworkHelper(),
 * delivering ExpenseBean to the observer and returning the Disposable for cancellation.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.ExpenseBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

public class ExpenseRequest extends BaseModel {

    public io.reactivex.disposables.Disposable fetchExpenses(BaseBeanObserver<ExpenseBean> observer, WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.getExpenses(params),observer);
    }
}
