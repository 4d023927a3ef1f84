/*
 * Lists appliance receive and return records and approves or rejects one. The two list methods
 * call MyApplication.getNetworkHelper(), while the two action methods read the static
 * networkHelper field. Every method returns the Disposable from the inherited subscribe.
 */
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
     * Passes params to getApplianceReceives; the result is a WarehouseRecordBean.
     */
    public Disposable loadWarehouseRecords(final BaseBeanObserver<WarehouseRecordBean> observer, WeakParams params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).getApplianceReceives(params), observer);
    }

    /**
     * Same WarehouseRecordBean type as loadWarehouseRecords, but the data comes from
     * getApplianceReturns.
     */
    public Disposable loadWarehouseRecordDetails(final BaseBeanObserver<WarehouseRecordBean> observer, WeakParams params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).getApplianceReturns(params), observer);
    }

    /**
     * The single String goes to approveApplianceReturn, and the response is typed as EmptyBean.
     */
    public Disposable confirmWarehouseRecord(final BaseBeanObserver<EmptyBean> observer, String type) {
        return subscribe(MyApplication.networkHelper.create( ApiService.class).approveApplianceReturn(type), observer);
    }
    /**
     * Mirrors confirmWarehouseRecord but calls rejectApplianceReturn with the same String.
     */
    public Disposable revokeWarehouseRecord(final BaseBeanObserver<EmptyBean> observer, String type) {
        return subscribe(MyApplication.networkHelper.create( ApiService.class).rejectApplianceReturn(type), observer);
    }
}
