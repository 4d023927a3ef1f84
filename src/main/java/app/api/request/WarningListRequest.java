package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.core.base.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.WaringBean;
import g.a.r0.b;

/**
 * 预警列表
 */
public class WarningListRequest extends BaseRequest {

    /**
     * Fetches warnings matching params; results reach the observer as WaringBean.
     */
    public b getWarningList(final BaseBeanObserver<WaringBean> observer, WeakParams params) {
        return execute(MyApplication.networkHelper.getService( ApiService.class).getWarningList(params), observer);
    }
}
