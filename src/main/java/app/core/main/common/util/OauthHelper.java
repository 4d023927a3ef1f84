package app.core.main.common.util;

import android.app.Activity;

import com.obmetia.architect.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Sign-in with QQ. The answer of QQ reaches the OauthListener as the user's openid and the whole
 * JSON answer.
 */
public class OauthHelper {
    private static OauthHelper instance;
    private OauthListener listener;

    private final IUiListener uiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            if (listener == null || !(response instanceof JSONObject)) {
                return;
            }
            JSONObject json = (JSONObject) response;
            String openId = json.optString("openid");
            if (openId.length() > 0) {
                listener.onOauthSuccess(openId, json.toString());
            }
        }

        @Override
        public void onError(UiError error) {
        }

        @Override
        public void onCancel() {
        }
    };

    public static synchronized OauthHelper getInstance() {
        if (instance == null) {
            instance = new OauthHelper();
        }
        return instance;
    }

    public void setListener(OauthListener listener) {
        this.listener = listener;
    }

    /**
     * The QQ SDK listener that the activity result is handed to.
     */
    public IUiListener getListener() {
        return uiListener;
    }

    /**
     * Starts the QQ sign-in with every scope.
     */
    public Tencent login(Activity activity) {
        return authorize(activity, "all");
    }

    /**
     * Starts the QQ sign-in for the given scope (the authorisation string the server hands out).
     */
    public Tencent authorize(Activity activity, String scope) {
        Tencent tencent = Tencent.createInstance(activity.getString(R.string.QQ_APPID), activity.getApplicationContext());
        tencent.login(activity, scope, uiListener);
        return tencent;
    }

    public interface OauthListener {
        void onOauthSuccess(String openId, String data);

        /**
         * Sets up the views of the sign-in screen.
         */
        void initView();
    }
}
