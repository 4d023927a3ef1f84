/*
 * Abstract Android Service that also acts as the IView for its own presenter. onCreate makes a
 * main-looper Handler, gets a presenter from createPresenter and attaches the service to it.
 * onDestroy detaches the presenter, which disposes its requests, and clears pending Handler work.
 * showToastDuration posts a custom toast to the main thread, and most other IView callbacks are
 * empty so subclasses override only what they use.
 */
package com.obmetia.architect.common.base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.BaseDataBean;
import com.obmetia.architect.bean.CreateOrderBean;
import com.obmetia.architect.bean.OtherLoginBean;
import com.obmetia.architect.bean.PayOrderBean;
import com.obmetia.architect.bean.QNTokenBean;
import com.obmetia.architect.bean.SinglePageBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;

import app.base.IView;
import app.util2.StringUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public abstract class BaseService<T extends BasePresenter, V extends IView> extends Service implements IView {

    /**
     * One Toast object is reused across calls; each call gives it a newly inflated view.
     */
    public Toast toast;
    public Handler handler;

    /**
     * Built in onCreate through createPresenter; it may be null, and every use checks for that.
     */
    public T presenter;
    public Context context;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it can only be started.
        return null;
    }

    /**
     * Called once in onCreate; a null return leaves the service working without a presenter.
     */
    public abstract T createPresenter();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getBaseContext();
        // Bound to the main looper, so anything posted through it runs on the UI thread whatever
        // thread posts it.
        handler = new Handler(Looper.getMainLooper());
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
        if (presenter != null) {
            // Drops toast posts that are still queued, so none run after the service is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void showToastDuration(final String message, final int duration, final int top) {
        // Presenter callbacks and the download thread may call this from any thread, so the toast
        // work is posted to the main-looper handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToastOnMain(message, duration, top);
            }
        });
    }

    private void showToastOnMain(String message, int duration, int top) {
        // Empty or null messages show nothing and leave the previous toast view as it was.
        if (StringUtils.isEmpty(message)) return;

        if (toast == null) {
            toast = new Toast(context);
        }

        // top is given in AutoSize mm units and turned into a pixel offset below the centre, for
        // example mm2px(context, top) for the current screen density.
        toast.setGravity(Gravity.CENTER, 0, AutoSizeUtils.mm2px(context, top));
        View view = LayoutInflater.from(context).inflate(R.layout.toast_common, null);
        TextView textView = (TextView) view.findViewById(R.id.toast_tv);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.toast_ll);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The layout is fixed at 414 mm units wide, turned into pixels so the toast scales with
        // the screen.
        params.width = AutoSizeUtils.mm2px(context, 414);
        linearLayout.setLayoutParams(params);

        textView.setText(message);
        toast.setView(view);
        // 0 is the value of Toast.LENGTH_SHORT.
        toast.setDuration(0);
        toast.show();
    }


    /**
     * The IView callbacks from here down do nothing by default; a subclass overrides the ones its
     * presenter calls.
     */
    @Override
    public void showBaseData(BaseDataBean baseDataBean) {

    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void showQNToken(QNTokenBean baseDataBean) {

    }

    @Override
    public void showOtherLogin(OtherLoginBean otherLoginBean, String openId) {

    }

    @Override
    public void showCreateOrder(CreateOrderBean createOrderBean) {

    }

    @Override
    public void showPayOrder(PayOrderBean payOrderBean) {

    }

    @Override
    public void showSinglePage(SinglePageBean singlePageBean) {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void showError(String errorCode, String errorMsg) {

    }

    @Override
    public void showAlert(String code, String msg,String type) {

    }

    @Override
    public void showProgress(String code, String msg) {

    }

    @Override
    public void showEmptyPage(EmptyBean emptyBean) {

    }

    @Override
    public void showEmptyData(EmptyBean emptyBean) {

    }

    @Override
    public void showEmptyMessage(EmptyBean emptyBean, String tag) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void hideLoading() {

    }
}
