/*
 * Loads warning history as a WaringBean from a WeakParams query through the inherited subscribe.
 */
package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.api.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.WaringBean;
import io.reactivex.disposables.Disposable;

/**
 * 预警列表
 */
public class WarningListRequest extends BaseRequest {

    /**
     * Passes params to getWarningHistory and returns the Disposable from subscribe.
     */
    public Disposable loadWarningList(final BaseBeanObserver<WaringBean> observer, WeakParams params) {
        return subscribe(MyApplication.networkHelper.create( ApiService.class).getWarningHistory(params), observer);
    }
}
