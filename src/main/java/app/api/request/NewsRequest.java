/*
 * Loads news by passing WeakParams to getNewsList through MyApplication.networkHelper, delivering
 * NewsBean to the observer and returning the Disposable for cancellation.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.NewsBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

public class NewsRequest extends BaseModel {

    public io.reactivex.disposables.Disposable fetchNews(BaseBeanObserver<NewsBean> observer, WeakParams params){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.getNewsList(params),observer);
    }
}
