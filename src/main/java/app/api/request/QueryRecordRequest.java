/*
 * Sends one WeakParams request and reports an EmptyBean result through the inherited subscribe.
 */
package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.api.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.baseliabrary.bean.EmptyBean;
import io.reactivex.disposables.Disposable;

public class QueryRecordRequest extends BaseRequest {

    /**
     * Calls applyOut with params; the observer receives an EmptyBean.
     */
    public Disposable queryRecord(final BaseBeanObserver<EmptyBean> observer, WeakParams params) {
        return subscribe(MyApplication.networkHelper.create( ApiService.class).applyOut(params), observer);
    }
}
