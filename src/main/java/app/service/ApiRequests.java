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

import baselib.model.BaseModel;

import g.a.x0.d_2;

import java.io.File;
import java.util.HashMap;

import k.d0;
import k.f0;
import k.y;
import k.z;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import n.l_2;

/**
 * Each method builds one service call and passes it with the observer to BaseModel.subscribe,
 * returning what subscribe returns. A service instance is created on every call.
 */
public class ApiRequests extends BaseModel {
  public HashMap<String, d0> partMap;
  public y mediaType;

  public g.a.r0.b getAgreements(BaseBeanObserver<BaseDataBean> observer) {
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class).getAgreements(), observer);
  }

  public g.a.r0.b takeOrderFromHall(BaseBeanObserver<EmptyBean> observer,
      WeakParams weakParams) {
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class).takeOrderFromHall(weakParams),
            observer);
  }

  public g.a.r0.b getQiniuToken(BaseBeanObserver<QNTokenBean> observer) {
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class).getQiniuToken(), observer);
  }

  public g.a.r0.b getUserProfile(BaseBeanObserver<UserInfoBean> observer) {
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class).getUserProfile(), observer);
  }

  public g.a.r0.b sendCaptcha(BaseBeanObserver<EmptyBean> observer, WeakParams weakParams) {
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class).sendCaptcha(weakParams),
            observer);
  }

  /**
   * productId and num are passed through as strings, with no parsing or checking here.
   */
  public g.a.r0.b createOrder(BaseBeanObserver<CreateOrderBean> observer, String productId,
      String num) {
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class)
                .createOrder(productId, num),
            observer);
  }

  public g.a.r0.b verifyCaptcha(BaseBeanObserver<EmptyBean> observer, WeakParams weakParams) {
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class).verifyCaptcha(weakParams),
            observer);
  }

  /**
   * The file at path goes out as a single part named "file", under the file's own name, declared
   * as multipart/form-data. path must name a readable file.
   */
  public g.a.r0.b uploadFile(BaseBeanObserver<UploadFileBean> observer, String path) {
    File file = new File(path);
    y MEDIA_TYPE = y.b("multipart/form-data");
    d0 requestBody = d0.a(MEDIA_TYPE, file);
    z.c_2 part = z.c_2.a("file", file.getName(), requestBody);
    return this.subscribe(
        MyApplication.networkHelper.create(ApiService.class).uploadFile(part),
        observer);
  }


  /**
   * All three arguments are Strings, so swapping them still compiles but sends the wrong values.
   * Keep the order payCode, payWay, orderNo.
   */
  public g.a.r0.b payOrder(BaseBeanObserver<PayOrderBean> observer, String payCode,
      String payWay, String orderNo) {
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class)
            .payOrder(payCode, payWay, orderNo), observer);
  }

  public g.a.r0.b getCategories(BaseBeanObserver<HomeClassifyBean> observer) {
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class).getCategories(), observer);
  }


  public g.a.r0.b oauthLogin(BaseBeanObserver<OtherLoginBean> observer, String openId,
      String params) {
    // openId and params are forwarded unchanged.
    return subscribe(MyApplication.networkHelper.create(ApiService.class).oauthLogin(openId, params), observer);
  }


  public g.a.r0.b deleteGroup(BaseBeanObserver<EmptyBean> observer, String id) {
    return this.subscribe(MyApplication.getNetworkHelper().create(ApiService.class)
        .deleteGroup(id), observer);
  }

  public g.a.r0.b deleteProject(BaseBeanObserver<EmptyBean> observer, String id) {
    return this.subscribe(MyApplication.getNetworkHelper().create(ApiService.class)
        .deleteProject(id), observer);
  }

  public g.a.r0.b getPageInfo(BaseBeanObserver<SinglePageBean> observer, String code) {
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class).getPageInfo(code), observer);
  }

  /**
   * The token is passed as an argument with the id, not taken from shared state here.
   */
  public g.a.r0.b confirmProject(BaseBeanObserver<EmptyBean> observer, String token, String id) {
    return this
        .subscribe(MyApplication.getNetworkHelper().create(ApiService.class)
            .confirmProject(token, id), observer);
  }

  /**
   * This observer receives the raw response type, not a BaseBeanObserver like the other calls.
   */
  public g.a.r0.b downloadFile(d_2<l_2<f0>> observer, String url) {
    // This must run before the call is created. It tells RetrofitUrlManager to leave this URL as
    // given instead of swapping its base, so the full URL passed in is requested.
    RetrofitUrlManager.getInstance().setUrlNotChange(url);
    return this
        .subscribe(MyApplication.networkHelper.create(ApiService.class).downloadFile(url), observer);
  }


}
