/*
 * Fetches banner and news details. Each method forwards a WeakParams map to one ApiService call
 * and subscribes the caller's observer through the inherited subscribe.
 */
package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.api.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.BannerDetailBean;
import com.obmetia.architect.bean.NewsDetailBean;
import io.reactivex.disposables.Disposable;

public class BannerNewsRequest extends BaseRequest {

    /**
     * Passes params to getBannerInfo; the observer receives a BannerDetailBean.
     */
    public Disposable loadBannerDetail(final BaseBeanObserver<BannerDetailBean> observer, WeakParams params) {
        return subscribe(MyApplication.networkHelper.create( ApiService.class).getBannerInfo(params), observer);
    }
    /**
     * Passes params to getNewsDetail; the observer receives a NewsDetailBean.
     */
    public Disposable loadNewsDetail(final BaseBeanObserver<NewsDetailBean> observer, WeakParams params) {
        return subscribe(MyApplication.networkHelper.create( ApiService.class).getNewsDetail(params), observer);
    }
}
