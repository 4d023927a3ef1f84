package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.core.base.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.WarehouseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import g.a.r0.b;
import k.d0;

public class WarehouseRequest extends BaseRequest {

    public b getWarehouse(final BaseBeanObserver<WarehouseBean> observer, WeakParams params) {
        // Makes the same queryByParams call as MaterialGetRequest, but reads the reply as
        // WarehouseBean.
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).queryByParams(params), observer);
    }

    /**
     * Sends a d0 body rather than WeakParams; only EmptyBean comes back.
     */
    public b submitWarehouse(final BaseBeanObserver<EmptyBean> observer, d0 body) {
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).submitWarehouse(body), observer);
    }
}
