package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.core.base.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.baseliabrary.bean.EmptyBean;
import g.a.r0.b;

public class QueryRecordRequest extends BaseRequest {

    /**
     * Queries records with the given params; the reply carries no payload, so the observer takes
     * EmptyBean.
     */
    public b queryRecord(final BaseBeanObserver<EmptyBean> observer, WeakParams params) {
        return execute(MyApplication.networkHelper.getService( ApiService.class).queryRecord(params), observer);
    }
}
