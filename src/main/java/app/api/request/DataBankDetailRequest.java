/*
 * Fetches one data-bank entry by its int id through getDataBankDetail, building the ApiService
 * from MyApplication.getNetworkHelper() and returning the Disposable for cancellation.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.DataBankDetailBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.lib.base.BaseModel;

public class DataBankDetailRequest extends BaseModel {

    public io.reactivex.disposables.Disposable fetchDataBankDetail(BaseBeanObserver<DataBankDetailBean> observer, int id){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.getDataBankDetail(id),observer);
    }
}
