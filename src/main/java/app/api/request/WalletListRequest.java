/*
 * Loads a WalletListBean from a WeakParams query through a single ApiService call and the
 * inherited subscribe.
 */
package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.api.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.WalletListBean;
import io.reactivex.disposables.Disposable;

public class WalletListRequest extends BaseRequest {

    /**
     * Passes params to getMoneyLog and returns the Disposable from subscribe.
     */
    public Disposable loadWalletList(final BaseBeanObserver<WalletListBean> observer, WeakParams params) {
        return subscribe(MyApplication.networkHelper.create( ApiService.class).getMoneyLog(params), observer);
    }
}
