package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.core.base.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.BannerDetailBean;
import com.obmetia.architect.bean.NewsDetailBean;
import g.a.r0.b;

public class BannerNewsRequest extends BaseRequest {

    /**
     * Banner and news details use separate ApiService calls and separate beans, but both take only
     * WeakParams.
     */
    public b getBannerDetail(final BaseBeanObserver<BannerDetailBean> observer, WeakParams params) {
        return execute(MyApplication.networkHelper.getService( ApiService.class).getBannerDetail(params), observer);
    }
    public b getNewsDetail(final BaseBeanObserver<NewsDetailBean> observer, WeakParams params) {
        return execute(MyApplication.networkHelper.getService( ApiService.class).getNewsDetail(params), observer);
    }
}
