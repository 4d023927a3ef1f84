/*
 * Queries warehouse data and posts stock input. Both calls go through
 * MyApplication.getNetworkHelper() and the inherited subscribe.
 */
package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.api.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.WarehouseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import io.reactivex.disposables.Disposable;
import okhttp3.RequestBody;

public class WarehouseRequest extends BaseRequest {

    /**
     * Uses queryByParams, the same call MaterialGetRequest makes, but parses the result as
     * WarehouseBean.
     */
    public Disposable loadWarehouse(final BaseBeanObserver<WarehouseBean> observer, WeakParams params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).queryByParams(params), observer);
    }

    /**
     * Takes a ready RequestBody rather than WeakParams and passes it to inputStock.
     */
    public Disposable loadWarehouseByParams(final BaseBeanObserver<EmptyBean> observer, RequestBody body) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).inputStock(body), observer);
    }
}
