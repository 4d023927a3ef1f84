/*
 * Sends appId, secret and code to WeChatTokenRequest and reads the raw ResponseBody itself,
 * parsing it with org.json rather than into a typed bean. When an openid is present it is shown
 * and passed, with an oauth type string resource, to otherLogin. Any failure hides the view, which
 * is reached through viewRef and cast to HideableView.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.common.base.BasePresenter;

import app.api.request.WeChatTokenRequest;
import app.base.IView;
import app.service.ApiRequests;
import app.ui.view.HideableView;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BasePresenter is used raw, so viewRef.get() is untyped and every use is cast to HideableView;
 * the attached view must implement it or the cast throws.
 */
public class WXPresenter<T extends IView> extends BasePresenter {

    public WeChatTokenRequest wxModel = new WeChatTokenRequest();
    public ApiRequests commonModel = new ApiRequests();

    public void fetchWxOpenId(String appId, String secret, String code, String grant_type) {
        addDisposable(wxModel.requestWeChatToken(new DisposableObserver<ResponseBody>() {
            @Override
            public void onComplete() {

            }


            @Override
            public void onError(Throwable e) {
                ((HideableView) viewRef.get()).hide();
                // The shown text is the throwable's toString prefixed with "onError: ", displayed
                // after the view is hidden.
                String message = "onError: " + e;
                ((HideableView) viewRef.get()).showMessage(message);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body and may throw IOException, which the outer
                    // catch handles by hiding the view.
                    String body = responseBody.string();
                    try {
                        final JSONObject json = new JSONObject(body);

                        // getString throws JSONException when a key is absent. A response without
                        // openid therefore ends in the catch below, which hides the view; unionid
                        // is optional.
                        final String openId = json.getString("openid");
                        final String unionId = json.optString("unionid");

                        if (openId == null) {
                            return;
                        }

                        ((HideableView) viewRef.get()).showMessage(openId);

                        otherLogin(MyApplication.getContext().getString(R.string.oauth_type1), openId);

                    } catch (JSONException je) {
                        ((HideableView) viewRef.get()).hide();
                        je.printStackTrace();
                    }

                } catch (IOException ie) {
                    ((HideableView) viewRef.get()).hide();
                    ie.printStackTrace();
                }
            }

        }, appId, secret, code));
    }
}
