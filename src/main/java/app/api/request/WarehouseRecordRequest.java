package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.api.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.WarehouseRecordBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import io.reactivex.disposables.Disposable;

public class WarehouseRecordRequest extends BaseRequest {

    /**
     * Records and record details both parse into WarehouseRecordBean; only the ApiService call
     * differs.
     */
    public Disposable getWarehouseRecords(final BaseBeanObserver<WarehouseRecordBean> observer, WeakParams params) {
        return subscribe(MyApplication.getNetworkHelper().getService( ApiService.class).getWarehouseRecords(params), observer);
    }

    public Disposable getWarehouseRecordDetails(final BaseBeanObserver<WarehouseRecordBean> observer, WeakParams params) {
        return subscribe(MyApplication.getNetworkHelper().getService( ApiService.class).getWarehouseRecordDetails(params), observer);
    }

    /**
     * submit and update take only a String type and expect no payload; only the ApiService call
     * differs between them.
     */
    public Disposable submitWarehouseRecord(final BaseBeanObserver<EmptyBean> observer, String type) {
        return subscribe(MyApplication.networkHelper.getService( ApiService.class).submitWarehouseRecord(type), observer);
    }
    public Disposable updateWarehouseRecord(final BaseBeanObserver<EmptyBean> observer, String type) {
        return subscribe(MyApplication.networkHelper.getService( ApiService.class).updateWarehouseRecord(type), observer);
    }
}
