/*
 * Queries material data with a WeakParams map and delivers it as a MaterialGetBean through the
 * inherited subscribe.
 */
package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.api.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.MaterialGetBean;
import io.reactivex.disposables.Disposable;

public class MaterialGetRequest extends BaseRequest {

    public Disposable loadMaterial(final BaseBeanObserver<MaterialGetBean> observer, WeakParams params) {
        // Uses queryByParams, the same call WarehouseRequest.loadWarehouse makes, but types the
        // result as MaterialGetBean.
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).queryByParams(params), observer);
    }
}
