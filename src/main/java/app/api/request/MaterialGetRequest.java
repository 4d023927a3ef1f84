package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.core.base.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.MaterialGetBean;
import g.a.r0.b;

public class MaterialGetRequest extends BaseRequest {

    public b getMaterial(final BaseBeanObserver<MaterialGetBean> observer, WeakParams params) {
        // Shares queryByParams with AuthRequest.setPs and WarehouseRequest.getWarehouse; only the
        // observer's bean type differs.
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).queryByParams(params), observer);
    }
}
