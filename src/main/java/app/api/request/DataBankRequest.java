/*
 * Loads the data-bank list by passing WeakParams to getDataBanks through
 * MyApplication.getNetworkHelper(), delivering DataBankBean to the observer and returning the
 * Disposable.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.DataBankBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

public class DataBankRequest extends BaseModel {

    public io.reactivex.disposables.Disposable fetchDataBank(BaseBeanObserver<DataBankBean> observer, WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.getDataBanks(params),observer);
    }
}
