/*
 * Gives each backend call a single entry point. Every method builds the Retrofit `ApiService`
 * proxy from the application's network helper and takes the call's observable. It hands that
 * observable, with the caller's observer, to the inherited `subscribe` and returns the resulting
 * `Disposable` so the caller can cancel the request. Request data comes in as plain strings, a
 * `WeakParams` object or a file path. Only the upload and download calls do work before
 * subscribing.
 */
package app.service;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.BaseDataBean;
import com.obmetia.architect.bean.CreateOrderBean;
import com.obmetia.architect.bean.HomeClassifyBean;
import com.obmetia.architect.bean.OtherLoginBean;
import com.obmetia.architect.bean.PayOrderBean;
import com.obmetia.architect.bean.QNTokenBean;
import com.obmetia.architect.bean.SinglePageBean;
import com.obmetia.architect.bean.UploadFileBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;

import app.lib.base.BaseModel;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import retrofit2.Response;

public class ApiRequests extends BaseModel {
  public HashMap<String, RequestBody> partMap;
  public MediaType mediaType;

  public io.reactivex.disposables.Disposable getBaseData(BaseBeanObserver<BaseDataBean> observer) {
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class).getAgreements(), observer);
  }

  /**
   * Sends `weakParams` to the `takeOrderFromHall` endpoint and expects an `EmptyBean` reply.
   */
  public io.reactivex.disposables.Disposable cancelOrder(BaseBeanObserver<EmptyBean> observer,
      WeakParams weakParams) {
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class).takeOrderFromHall(weakParams),
            observer);
  }

  public io.reactivex.disposables.Disposable getQiniuToken(BaseBeanObserver<QNTokenBean> observer) {
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class).getQiniuToken(), observer);
  }

  public io.reactivex.disposables.Disposable getUserInfo(BaseBeanObserver<UserInfoBean> observer) {
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class).getUserProfile(), observer);
  }

  public io.reactivex.disposables.Disposable sendCaptcha(BaseBeanObserver<EmptyBean> observer, WeakParams weakParams) {
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class).sendCaptcha(weakParams),
            observer);
  }

  /**
   * Product id and quantity are passed through as strings exactly as the caller gives them.
   */
  public io.reactivex.disposables.Disposable createOrder(BaseBeanObserver<CreateOrderBean> observer, String productId,
      String num) {
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class)
                .createOrder(productId, num),
            observer);
  }

  public io.reactivex.disposables.Disposable verifyCaptcha(BaseBeanObserver<EmptyBean> observer, WeakParams weakParams) {
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class).verifyCaptcha(weakParams),
            observer);
  }

  /**
   * The file at `path` is wrapped as a multipart body. OkHttp reads a file-backed `RequestBody`
   * only when the request is written, so a missing or unreadable file fails at send time, not
   * here.
   */
  public io.reactivex.disposables.Disposable uploadFile(BaseBeanObserver<UploadFileBean> observer, String path) {
    File file = new File(path);
    MediaType MEDIA_TYPE = MediaType.parse("multipart/form-data");
    RequestBody requestBody = RequestBody.create(MEDIA_TYPE, file);
    // The part is sent under the form field "file", with the local file name as its filename.
    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
    return this.subscribe(
        MyApplication.networkHelper.create(ApiService.class).uploadFile(part),
        observer);
  }


  /**
   * The pay code, payment way and order number go to the server unchanged, and the reply is parsed
   * into a `PayOrderBean`.
   */
  public io.reactivex.disposables.Disposable payOrder(BaseBeanObserver<PayOrderBean> observer, String payCode,
      String payWay, String orderNo) {
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class)
            .payOrder(payCode, payWay, orderNo), observer);
  }

  public io.reactivex.disposables.Disposable getCategories(BaseBeanObserver<HomeClassifyBean> observer) {
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class).getCategories(), observer);
  }


  /**
   * The open id and the extra parameter string go straight to the `oauthLogin` endpoint.
   */
  public io.reactivex.disposables.Disposable otherLogin(BaseBeanObserver<OtherLoginBean> observer, String openId,
      String params) {
    return subscribe(MyApplication.networkHelper.create(ApiService.class).oauthLogin(openId, params), observer);
  }


  public io.reactivex.disposables.Disposable deleteGroup(BaseBeanObserver<EmptyBean> observer, String id) {
    return this.subscribe(MyApplication.getNetworkHelper().create(ApiService.class)
        .deleteGroup(id), observer);
  }

  /**
   * Despite the method name, this sends `id` to the `deleteProject` endpoint and expects an
   * `EmptyBean` reply.
   */
  public io.reactivex.disposables.Disposable getById(BaseBeanObserver<EmptyBean> observer, String id) {
    return this.subscribe(MyApplication.getNetworkHelper().create(ApiService.class)
        .deleteProject(id), observer);
  }

  public io.reactivex.disposables.Disposable getSinglePage(BaseBeanObserver<SinglePageBean> observer, String code) {
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class).getPageInfo(code), observer);
  }

  /**
   * Passes the token and id to the `confirmProject` endpoint.
   */
  public io.reactivex.disposables.Disposable submitText(BaseBeanObserver<EmptyBean> observer, String token, String id) {
    return this
        .subscribe(MyApplication.getNetworkHelper().create(ApiService.class)
            .confirmProject(token, id), observer);
  }

  /**
   * The observer receives the raw Retrofit `Response` with an unparsed `ResponseBody`, so the
   * caller reads the stream itself.
   */
  public io.reactivex.disposables.Disposable downloadFile(DisposableObserver<Response<ResponseBody>> observer, String url) {
    // Marks this URL so RetrofitUrlManager leaves it as given instead of swapping in a managed
    // base URL. It has to run before the request below is created.
    RetrofitUrlManager.getInstance().setUrlNotChange(url);
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class).downloadFile(url), observer);
  }


}
