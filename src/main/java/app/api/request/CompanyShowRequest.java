package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.core.base.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.CompanyShowBean;
import g.a.r0.b;

public class CompanyShowRequest extends BaseRequest {

    /**
     * params is a plain String, not WeakParams, and goes straight to getCompanyShow.
     */
    public b getCompanyShow(final BaseBeanObserver<CompanyShowBean> observer, String params) {
        return execute(MyApplication.networkHelper.getService( ApiService.class).getCompanyShow(params), observer);
    }
}
