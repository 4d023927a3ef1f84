package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.core.base.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.JoinListBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import g.a.r0.b;

public class JoinListRequest extends BaseRequest {

    /**
     * Fetches the join list described by params.
     */
    public b getJoinList(final BaseBeanObserver<JoinListBean> observer, WeakParams params) {
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).getJoinList(params), observer);
    }

    /**
     * sendJoin and updateJoin both take a single int and expect an EmptyBean reply; only the
     * ApiService call differs.
     */
    public b sendJoin(final BaseBeanObserver<EmptyBean> observer, int params) {
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).sendJoin(params), observer);
    }

    public b updateJoin(final BaseBeanObserver<EmptyBean> observer, int params) {
        return execute(MyApplication.getNetworkHelper().getService( ApiService.class).updateJoin(params), observer);
    }
}
