/*
 * Lists invites and accepts or refuses one. Each method gets ApiService from
 * MyApplication.getNetworkHelper(), makes one call and returns the Disposable from subscribe.
 */
package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.api.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.JoinListBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import io.reactivex.disposables.Disposable;

public class JoinListRequest extends BaseRequest {

    public Disposable loadJoinList(final BaseBeanObserver<JoinListBean> observer, WeakParams params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).getInvites(params), observer);
    }

    /**
     * The int goes to acceptInvite unchanged, and the response is typed as EmptyBean.
     */
    public Disposable loadJoinDetail(final BaseBeanObserver<EmptyBean> observer, int params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).acceptInvite(params), observer);
    }

    /**
     * Takes the same kind of int as loadJoinDetail but calls refuseInvite instead of acceptInvite.
     */
    public Disposable loadJoinCount(final BaseBeanObserver<EmptyBean> observer, int params) {
        return subscribe(MyApplication.getNetworkHelper().create( ApiService.class).refuseInvite(params), observer);
    }
}
