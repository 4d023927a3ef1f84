package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.core.base.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.WalletListBean;
import g.a.r0.b;

public class WalletListRequest extends BaseRequest {

    /**
     * Fetches wallet entries matching params, parsed into WalletListBean for the observer.
     */
    public b getWalletList(final BaseBeanObserver<WalletListBean> observer, WeakParams params) {
        return execute(MyApplication.networkHelper.getService( ApiService.class).getWalletList(params), observer);
    }
}
