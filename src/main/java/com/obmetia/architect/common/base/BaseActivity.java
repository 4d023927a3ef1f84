/*
 * Abstract base for the app's screens. On creation it builds the subclass's view binding and,
 * until the user has accepted the consent dialog, holds back page setup. It then registers itself
 * in MyApplication's activity lists and creates and attaches the presenter inside setContentView.
 * Lifecycle callbacks forward to overridable hooks, and their exceptions are reported instead of
 * crashing. Shared UI helpers include one reused CommonDialog for several prompts and a loading
 * sheet and toast that background threads reach through handler messages. The rest covers sharing,
 * dialing with a runtime permission, one-shot AMap location, file upload and image preview.
 * Presenter results come back through the IView callbacks, most of which are empty defaults that
 * subclasses override.
 */
package com.obmetia.architect.common.base;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.activity.CheckPhoneActivity;
import com.obmetia.architect.activity.MainActivity;
import com.obmetia.architect.activity.SinglePageActivity;
import com.obmetia.architect.activity.SplashActivity;
import com.obmetia.architect.bean.BaseDataBean;
import com.obmetia.architect.bean.CreateOrderBean;
import com.obmetia.architect.bean.OtherLoginBean;
import com.obmetia.architect.bean.PayOrderBean;
import com.obmetia.architect.bean.QNTokenBean;
import com.obmetia.architect.bean.SetPsBean;
import com.obmetia.architect.bean.SinglePageBean;
import com.obmetia.architect.bean.UpFileBean;
import com.obmetia.architect.bean.UploadFileBean;
import com.obmetia.architect.utils.base.FileUtil;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import androidx.viewbinding.ViewBinding;

import app.core.lib.handler.MessageHandler;
import app.core.lib.util.ActivityUtils;
import app.core.lib.util.SpUtils;
import app.dialog.ServiceDialog;
import app.dialog.ShareDialog;
import app.dialog.VerifyPhoneDialog;
import app.ui.dialog.CommonDialog;
import app.ui.dialog.PersonalInfoDialog;
import app.base.IView;
import app.base.LoadingDialog;
import app.util.FileUploader;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.core.main.util.text.VerifyHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * F is the binding returned by createBinding and T the presenter returned by createPresenter.
 * Implementing the dialog and helper listener interfaces lets the activity register itself as the
 * callback target of VerifyHelper, ServiceDialog, ShareDialog, FileUploader and VerifyPhoneDialog.
 */
public abstract class BaseActivity<F extends ViewBinding, T extends BasePresenter, V extends IView> extends AppCompatActivity implements IView
        , VerifyHelper.OnVerifyListener, ServiceDialog.OnServiceCommitListener, ShareDialog.ShareClickListener
        , View.OnClickListener, FileUploader.UploadListener, VerifyPhoneDialog.OnCodeListener {


    public static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * filterDeniedPermissions drops this permission, so requestPermissions2 never asks for it even
     * when it is in the requested list.
     */
    public static String BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    public static final int DEFAULT_VALUE = 0;
    // what 11 switches the loading sheet, what 12 shows a toast
    public MessageHandler handler = new MessageHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 12:
                        showToast((String) msg.obj);
                        break;
                    case 11:
                        setLoading((boolean) msg.obj);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                MyApplication.reportException(e);
            }

            // Returning false means the message is not marked consumed, so the Handler's own
            // handleMessage still runs after this callback.
            return false;
        }
    });
    /**
     * addDisposable creates this lazily. disposeRequests disposes it and sets it to null, so a
     * later addDisposable starts a fresh container.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Set by toggleAutoSize(true) and cleared by restoreDensity. While true, getResources skips
     * the AutoSize density conversion.
     */
    public boolean autoSizeSuspended;
    /**
     * A single Toast reused by showToastDuration, which gives it a new view on each call.
     */
    public Toast toast;
    public Context context;
    /**
     * One shared dialog used by showReportDialog, showTakeOrderDialog, showCallOutDialog and
     * showConfirmDialog. Each call rewrites its texts and replaces the OK listener, so only the
     * last caller's action runs on OK.
     */
    public CommonDialog dialog;
    /**
     * Loading sheet shown and hidden through setLoading.
     */
    public LoadingDialog actionSheetDialog;
    /**
     * Stored by showShareDialog and read when a share target is clicked in onShareClickListener.
     */
    public String shareUrl, shareDescription, shareTitle, shareImage;
    public ServiceDialog loadingDialog;
    public ShareDialog shareDialog;
    /**
     * Reset to -1 in setContentView, so the first setDialogType call always builds a fresh dialog.
     */
    public int lastDialogType;
    public VerifyPhoneDialog noticeDialog;
    /**
     * Upload token cached by showQNToken. While it is empty, getToken asks the presenter to fetch
     * one.
     */
    public String token;
    /**
     * May return null; onCreate then sets no content view, and since the presenter is created
     * inside setContentView(View), none is made from onCreate either.
     */
    public abstract F createBinding();
    public F binding;


    /**
     * Rebuilt by every initLocationClient call. The location listener stops and destroys it after
     * the first successful fix.
     */
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;
    /**
     * Set to true once a logged-in user goes through takeOrderClick, before the status checks run.
     */
    public boolean takeOrderClicked;
    public String authUrl;
    public ArrayList<String> selectedImages;
    /**
     * makeCall stores the number here. If the permission has to be requested first,
     * onRequestPermissionsResult dials it once the flag below is set.
     */
    public String phoneNumber;
    public boolean callPermissionPending;
    /**
     * Set by onResend. showEmptyPage checks it to decide whether a captcha result belongs to a
     * registration flow.
     */
    public String registerPhone;


    /**
     * Returns true when onCreate may call initPage at once. Returns false while the consent dialog
     * is up; initPage then runs only from the dialog's confirm button. SinglePageActivity is
     * exempt so the agreement pages opened from this dialog show without asking again.
     */
    private boolean checkPrivacyConsent() {
        if (this instanceof SinglePageActivity) {
            return true;
        }
        String permissionDialog = SpUtils.getString(context, "user", "is_guide");
        // Consent counts as given only when the stored is_guide value equals the string resource
        // one; a missing value shows the dialog.
        if (getString(R.string.one).equals(permissionDialog)) {
            MyApplication.initBuglyOnce();
            return true;
        }
        final PersonalInfoDialog guideDialog_bak = new PersonalInfoDialog(this);
        guideDialog_bak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.text_cancel:
                        // Declining closes every other registered activity and then this one.
                        finishPreviousActivities();
                        closeActivity();
                        break;
                    case R.id.text_sure:
                        guideDialog_bak.dismiss();
                        // The flag is stored before initPage, so consent stays recorded even if
                        // page setup throws.
                        SpUtils.putString(context, "user", "is_guide", getString(R.string.one));
                        try {
                            MyApplication.initBuglyOnce();
                            initPage();
                        } catch (Exception e) {
                            MyApplication.reportException(e);
                        }
                        break;
                    case R.id.text_userProtocol:
                        startActivity(new Intent(context, SinglePageActivity.class).putExtra("type", getString(R.string.singlePage_type1)).putExtra("title", getString(R.string.service_ag)));
                        break;
                    case R.id.text_privacyPolicy:
                        startActivity(new Intent(context, SinglePageActivity.class).putExtra("type", getString(R.string.singlePage_type2)).putExtra("title", getString(R.string.service_pri)));
                        break;
                }
            }
        });
        // With both cancel paths off, back and outside taps cannot close the dialog; one of its
        // buttons must be used.
        guideDialog_bak.setCancelable(false);
        guideDialog_bak.setCanceledOnTouchOutside(false);
        guideDialog_bak.show();
        return false;
    }


    /**
     * True only when the stored user_type equals the string resource one; a missing value gives
     * false.
     */
    public boolean isMerchantUser() {
        String user_type = SpUtils.getString(context, "user", "user_type");
        return getString(R.string.one).equals(user_type);
    }

    public boolean isMileageEnabled() {
        String is_mileage = SpUtils.getString(context, "user", "is_mileage");
        return getString(R.string.one).equals(is_mileage);
    }

    /**
     * Returns true and shows the not-logged-in toast when no authorization is stored, so callers
     * can simply return.
     */
    public boolean checkNotLoggedIn() {
        if (StringUtils.isEmpty(MyApplication.getAuthorization())) {
            showToastDuration(getString(R.string.error_notLogin), 0, 0);
            return true;
        }
        return false;
    }

    /**
     * The AMap privacy flags are set before initLocationClient builds the client. The permission
     * request does not wait for the user's answer; startLocation runs right after it.
     */
    public void startLocating() {
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        requestLocationPermission();
        initLocationClient();
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }


    /**
     * MyApplication.busyFlag is a global one-shot: the first activity to resume after it is set
     * clears it and runs onResumeWork. Other activities resuming later skip it.
     */
    public void handleResume() throws Exception {
        restoreDensity();
        if (MyApplication.busyFlag) {
            MyApplication.busyFlag = false;
            onResumeWork();
        }
    }

    /**
     * Empty or missing status gives -1; a non-numeric value makes Integer.valueOf throw
     * NumberFormatException. For example, "2" gives 2, which takeOrderClick treats as frozen.
     */
    public int getUserStatus() {
        String user_status = SpUtils.getString(context, "user", "status");
        return StringUtils.isEmpty(user_status) ? -1 : Integer.valueOf(user_status);
    }

    /**
     * Expects a non-empty activity stack when resuming a suspended screen, since AutoSize is
     * restarted through the top entry. super.getResources avoids re-entering this class's own
     * getResources override.
     */
    public void restoreDensity() {
        if (autoSizeSuspended) {
            autoSizeSuspended = false;
            MyApplication.activityStack.get(MyApplication.activityStack.size() - 1).toggleAutoSize(false);
        }
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
    }

    public void reloadData() {
        onReload();
    }

    public String[] locationPermissions = {
            "android.permission.ACCESS_COARSE_LOCATION"
            , "android.permission.ACCESS_FINE_LOCATION"
    };


    /**
     * Merchants are blocked only by status 2. Other users are blocked by statuses 2 to 5, each
     * with its own toast. For example, a non-merchant with status 3 sees apply_hint and no dialog.
     * A user with status 1 or -1 and mileage enabled gets the take-order dialog; without mileage,
     * the report dialog.
     */
    public void takeOrderClick(final int status) {
        if (checkNotLoggedIn()) return;
        takeOrderClicked = true;
        if (isMerchantUser()) {
            if (getUserStatus() == 2) {
                showToast(getString(R.string.freeze_hint));
                return;
            }
            if (isMileageEnabled()) {
                showTakeOrderDialog(status);
            } else {
                showReportDialog();
            }
        } else {
            if (getUserStatus() == 2) {
                showToast(getString(R.string.freeze_hint));
            } else if (getUserStatus() == 3) {
                showToast(getString(R.string.apply_hint));
            } else if (getUserStatus() == 4) {
                showToast(getString(R.string.apply_check_hint));
            } else if (getUserStatus() == 5) {
                showToast(getString(R.string.apply_checkFail_hint));
            } else {
                if (isMileageEnabled()) {
                    showTakeOrderDialog(status);
                } else {
                    showReportDialog();
                }
            }
        }
    }


    /**
     * The OK button only dismisses the dialog; no request is sent. Because the dialog is shared,
     * this replaces any OK listener set by an earlier prompt.
     */
    public CommonDialog showReportDialog() {
        if (dialog == null) {
            dialog = new CommonDialog(this, R.style.MyDialog);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTextStyles(36, R.color.base_black, 0, 28, R.color.color_737988, 0);
        dialog.setTitle(getString(R.string.takeOrder_report));
        dialog.setContent(getString(R.string.takeOrder_report_content));
        dialog.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dialog.getOkView().setText(getString(R.string.report));
        dialog.getOkView().setTextColor(context.getResources().getColor(R.color.baseColor));
        dialog.getCancelView().setText(getString(R.string.refuse));
        dialog.getCancelView().setTextColor(context.getResources().getColor(R.color.base_black));
        dialog.getOkView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * status is captured from takeOrderClick and sent to the presenter only after the user
     * confirms.
     */
    public CommonDialog showTakeOrderDialog(final int status) {
        if (dialog == null) {
            dialog = new CommonDialog(this, R.style.MyDialog);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTextStyles(36, R.color.base_black, 0, 28, R.color.color_737988, 0);
        dialog.setTitle(getString(R.string.takeOrder_hint));
        dialog.setContent(getString(R.string.takeOrder_content));
        dialog.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dialog.getOkView().setText(getString(R.string.comfirmTake));
        dialog.getOkView().setTextColor(context.getResources().getColor(R.color.baseColor));
        dialog.getCancelView().setText(getString(R.string.thinkAgain));
        dialog.getCancelView().setTextColor(context.getResources().getColor(R.color.base_black));
        dialog.getOkView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presenter.requestTakeOrder(status);
            }
        });
        return dialog;
    }


    public int getColor2(int colorId) {
        return getResources().getColor(colorId);
    }


    /**
     * No dialog is created once the activity is finishing. An instance built earlier is reused and
     * shown again.
     */
    public void showActionSheet() {
        if (actionSheetDialog == null && !isFinishing()) {
            actionSheetDialog = new LoadingDialog(this, R.style.ActionSheetDialogStyle);
        }
        if (actionSheetDialog != null) {
            actionSheetDialog.show();
        }
    }


    /**
     * Hands a created order to the payment app of payType (2 WeChat, 1 Alipay) with the order data
     * the server returned. No payment SDK is part of this build, so no payment app opens and the
     * order stays unpaid.
     */
    public void handleLoginType(String orderData, int payType) {
    }

    public void hideActionSheet() {
        if (actionSheetDialog != null && actionSheetDialog.isShowing()) {
            actionSheetDialog.dismiss();
        }
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in. A failure such as no app handling
     * the intent is reported instead of thrown.
     */
    public void callPhone(String phone) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }


    /**
     * Empty numbers are ignored. When CALL_PHONE is missing on M or later, the permission is
     * requested with code 1 and the call waits for onRequestPermissionsResult. Below M, a missing
     * permission leads to no action.
     */
    public void makeCall(final String phone) {
        if (StringUtils.isEmpty(phone)) return;
        phoneNumber = phone;
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                // The flag can be set after the request because the result always arrives later,
                // on a separate callback.
                callPermissionPending = true;
            }
        } else {
            callPhone(phoneNumber);
        }
    }


    @Override
    public void onUploadSuccess(UpFileBean data) {
    }


    @Override
    public void onUploadFailure() {
        showToastDuration(getString(R.string.upFile_fail), 0, 0);
    }


    /**
     * Every call on the main thread re-applies the AutoSize global density unless it is suspended.
     * Calls from other threads return the resources unconverted.
     */
    @Override
    public Resources getResources() {
        if (!autoSizeSuspended && Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        }
        return super.getResources();
    }


    /**
     * Drops one trailing 市 character, so "X市" becomes "X". Other names are returned as given; a
     * null city throws.
     */
    public String trimCityName(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    @Override
    public void onCityChange(String position, String city) {
    }

    public void onTextResult(String text) {
    }

    public void updateCity(String city) {
        saveCity(city);
    }

    /**
     * Returns "0" when the stored value, passed through nullToEmpty, equals the string resource
     * nothing. Otherwise the stored value is returned unchanged.
     */
    public String getLearnCoin() {
        String learn_coin = SpUtils.getString(context, "user", "learn_coin");
        return CommonUtils.nullToEmpty(learn_coin).equals(getString(R.string.nothing)) ? "0" : learn_coin;
    }


    /**
     * The city goes both to preferences and, through setEncodedCompany, to MyApplication. A
     * failure in either is reported.
     */
    public void saveCity(String city) {
        try {
            SpUtils.putString(context, "user", "City", city);
            MyApplication.setEncodedCompany(city);
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }


    /**
     * Without a cached token, getToken only starts a fetch and returns null, so this call uploads
     * nothing and must be repeated after showQNToken stores the token. The result comes back
     * through onUploadSuccess or onUploadFailure, because the shared uploader's listener is
     * replaced with this activity.
     */
    public void uploadFile(String path) {
        String token = getToken();
        if (StringUtils.isNotEmpty(token)) {
            FileUploader.getInstance().setListener(this);
            FileUploader.getInstance().uploadFile(token, path);
        }
    }


    /**
     * Returns null whenever it has to fetch; the token arrives later through showQNToken.
     */
    public String getToken() {
        if (StringUtils.isNotEmpty(token)) {
            return token;
        } else {
            presenter.fetchQiniuToken();
        }
        return null;
    }


    public abstract T createPresenter();

    public T presenter;


    /**
     * Closes every stack entry except the last, which is taken to be the current screen. Walking
     * downward keeps indices valid while closeActivity removes entries. For example, [A,B,C]
     * closes B, leaving [A,C], then A, leaving [C].
     */
    public void finishPreviousActivities() {
        if (MyApplication.activityStack == null) {
            return;
        }
        for (int i = MyApplication.activityStack.size() - 2; i >= 0; i--) {
            if (MyApplication.activityStack.get(i) != null) {
                MyApplication.activityStack.get(i).closeActivity();
            }
        }
    }

    /**
     * A disposed CompositeDisposable would dispose anything added later, so the field is cleared
     * and addDisposable builds a new one.
     */
    public void disposeRequests() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }


    /**
     * Handles clicks on views whose listener is this activity; back_img closes the screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
        }
    }


    /**
     * A non-splash screen recreated from saved state is not rebuilt. The app restarts at
     * SplashActivity in a cleared task with no transition animation, and all registered activities
     * are closed. Exceptions from binding or page setup are reported, leaving a partly built page
     * instead of a crash.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (!(this instanceof SplashActivity) && savedInstanceState != null) {
                Intent intent = new Intent(this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishPreviousActivities();
                finish();
                return;
            }
            // context must be set before createBinding and checkPrivacyConsent, which read
            // preferences and inflate with it.
            context = this;
            binding = createBinding();
            if (binding != null) {
                setContentView(binding.getRoot());
            }
            if (checkPrivacyConsent()) {
                initPage();
            }
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    /**
     * Subclass hooks run first, then requests, the shared dialog and the presenter are released.
     * Removal from the global lists sits outside the try, so it happens even when a hook throws.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            onDestroyWork();
            onDestroyCleanup();
            disposeRequests();
            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }
            if (presenter != null) {
                presenter.detach();
            }
        } catch (Exception e) {
            MyApplication.reportExceptionQuietly(e);
        }
        if (MyApplication.activityStack != null) {
            MyApplication.activityStack.remove(this);
        }
        if (MyApplication.pendingActivities != null) {
            MyApplication.pendingActivities.remove(this);
        }
    }

    public void onDestroyWork() throws Exception {
    }

    public void onDestroyCleanup() {
    }

    /**
     * Back is always consumed. On MainActivity it does nothing; elsewhere closeActivity finishes
     * the screen and unregisters it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (!(this instanceof MainActivity)) {
                    closeActivity();
                }
                return true;
            }
        } catch (Exception e1) {
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            onPauseWork();
        } catch (Exception e) {
            MyApplication.reportExceptionQuietly(e);
        }

    }

    public void onPauseWork() throws Exception {
    }

    /**
     * Both the location request (code 0) and the call request (code 1) arrive here, but only a
     * pending call reacts. Only the first result is read. An empty permissions array, as for an
     * interrupted request, takes the granted branch and dials.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //同意
            if (callPermissionPending) {
                callPermissionPending = false;
                callPhone(phoneNumber);
            }
        } else {
            if (callPermissionPending) {
                callPermissionPending = false;
                MyApplication.notifyTopActivity(getString(R.string.phone_permission_hint), 0, 0);
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        try {
            onRestartWork();
        } catch (Exception e) {
            MyApplication.reportExceptionQuietly(e);
        }
    }

    public void onRestartWork() throws Exception {
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            handleResume();
        } catch (Exception e) {
            MyApplication.reportExceptionQuietly(e);
        }
    }

    public void onResumeWork() {
    }

    /**
     * Dropping the saved fragment state keeps fragments from being restored. A restored screen is
     * restarted from SplashActivity in onCreate in any case.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.remove("android:support:fragments");
        }
    }

    /**
     * Writes the bitmap on a new thread as a JPEG at quality 100, under a random UUID name in
     * FileUtil.getDir. It then asks the media scanner to index the file. The success toast goes
     * through the handler as what 12 because this thread cannot touch UI.
     */
    @Override
    public void onServiceCommitClick(final Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String fileName = UUID.randomUUID().toString();
                    File file = new File(FileUtil.getDir() + fileName + ".jpg");
                    FileOutputStream outputStream = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                    } finally {
                        outputStream.close();
                    }
                    Uri uri = Uri.fromFile(file);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    //提示信息
                    Message message = Message.obtain();
                    message.what = 12;
                    message.obj = getString(R.string.save_succ);
                    handler.sendMessage(message);
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }
            }
        }).start();
    }

    /**
     * Positions 0 to 3 pick WEIXIN, WEIXIN_CIRCLE, QQ or SINA. Position 4 copies shareUrl to the
     * clipboard and returns without sharing. The web link is built from the fields stored by
     * showShareDialog, and the outcome arrives in shareListener.
     */
    @Override
    public void onShareClickListener(int position) {
        try {
            SHARE_MEDIA media = null;
            if (position == 0) {
                media = SHARE_MEDIA.WEIXIN;
            } else if (position == 1) {
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
            } else if (position == 2) {
                media = SHARE_MEDIA.QQ;
            } else if (position == 3) {
                media = SHARE_MEDIA.SINA;
            } else if (position == 4) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(shareUrl);
                showToastDuration(getString(R.string.copy_hint), 0, 0);
                return;
            }
            UMWeb chatWeb = new UMWeb(shareUrl);
            chatWeb.setTitle(shareTitle);
            chatWeb.setThumb(new UMImage(this, shareImage));
            chatWeb.setDescription(shareDescription);
            new ShareAction(this).withMedia(chatWeb)
                    .setPlatform(media)
                    .setCallback(shareListener)
                    .share();
        } catch (Exception e) {
            MyApplication.reportException(e);
        }

    }

    /**
     * The four values are stored before the dialog shows, so a click reads the latest ones. The
     * dialog is built once and reused.
     */
    public void showShareDialog(String shareUrl, String shareTitle, String shareDescription, String shareImage) {
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareDescription = shareDescription;
        this.shareImage = shareImage;
        if (shareDialog == null) {
            shareDialog = new ShareDialog(context);
            shareDialog.setShareDialogClick(this);
        }
        shareDialog.show();
    }


    @Override
    public void onStart() {
        super.onStart();
        ActivityUtils.onActivityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            onStopWork();
        } catch (Exception e) {
            MyApplication.reportExceptionQuietly(e);
        }

    }

    public void onStartWork() throws Exception {
    }

    public void onStopWork() throws Exception {
    }


    /**
     * Called from onCreate, or from the consent dialog's confirm button when consent was asked.
     */
    public void initPage() throws Exception {
        onPageInit();
    }

    public void onPageInit() {
    }

    public void onPageInit2() {
    }

    public void onReload() {
    }

    /**
     * 初始化数据
     */
    public void initData() throws Exception {
    }


    /**
     * Queued handler messages are cleared before finish so no toast or loading change is delivered
     * to a closing screen. The activity leaves both global lists at once rather than at onDestroy,
     * where removing it again changes nothing.
     */
    public void closeActivity() {
        try {
            releaseHandler();
            finish();
            if (MyApplication.activityStack != null && MyApplication.activityStack.size() > 0) {
                if (MyApplication.activityStack.contains(this)) {
                    MyApplication.activityStack.remove(this);
                }
            }
            if (MyApplication.pendingActivities != null && MyApplication.pendingActivities.size() > 0) {
                if (MyApplication.pendingActivities.contains(this)) {
                    MyApplication.pendingActivities.remove(this);
                }
            }
        } catch (Exception e) {
            MyApplication.reportExceptionQuietly(e);
        }
    }

    public void releaseHandler() throws Exception {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * High accuracy, a single fix and no cached result make each client deliver one fresh
     * position. The listener then stops and destroys it, so startLocating builds a new client each
     * time.
     */
    public void initLocationClient() {
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationClient.setLocationListener(locationListener);
            locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setOnceLocation(true);
            locationOption.setLocationCacheEnable(false);
            locationClient.setLocationOption(locationOption);
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    /**
     * An error code of 0 is treated as success; other codes are ignored. The position is saved as
     * longitude, the comma_english resource, then latitude. onCityChange runs before the city
     * comparison, so subclasses see every fix.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    String mLocation = "";
                    int locationType = location.getLocationType();
                    double currentLat = location.getLatitude();
                    double currentLon = location.getLongitude();
                    float accuracy = location.getAccuracy();
                    String currentCity = location.getCity();
                    StringBuilder locationBuilder = new StringBuilder();
                    locationBuilder.append("currentLat : ").append(currentLat).append(" currentLon : ").append(currentLon).append(" city : ").append(currentCity);
                    mLocation = locationBuilder.toString();
                    String locStr = currentLon + getString(R.string.comma_english) + currentLat;
                    SpUtils.putString(context, "user", "position", locStr);
                    String storeCity = CommonUtils.nullToEmpty(SpUtils.getString(context, "user", "City"));
                    onCityChange(locStr, currentCity);
                    locationClient.stopLocation();
                    locationClient.onDestroy();// 销毁定位客户端
                    // If the located city contains the stored one, the stored city is kept; for
                    // example, stored "X" and located "X市". Otherwise the new city is saved and
                    // handed to the presenter.
                    if (currentCity != null && StringUtils.isNotEmpty(storeCity) && currentCity.contains(storeCity)) {
                        return;
                    }
                    saveCity(currentCity);
                    presenter.showMessage(SpUtils.getString(context, "user", "City"));
                } else {
                    StringBuilder locationBuilder = new StringBuilder();
                    locationBuilder.append("location Error, ErrCode:").append(location.getErrorCode()).append(", errInfo:").append(location.getErrorInfo());
                }
            }
        }
    };

    public void requestLocationPermission() {
        // Permissions are requested only when both the device and the app target are API 23 or
        // later.
        if (Build.VERSION.SDK_INT >= 23 && getApplicationInfo().targetSdkVersion >= 23) {
            requestPermissions2(locationPermissions);
        }
    }

    /**
     * Returns true only if every listed permission is granted; an empty array gives true.
     */
    public boolean hasPermissions(final String[] permissions) {
        for (String per : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, per) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps each permission that is not granted or whose rationale should be shown, except
     * BACKGROUND_LOCATION. The calls go through reflection. If one fails, the loop stops and the
     * permissions collected so far are returned. Below API 23 the list is empty.
     */
    private List<String> filterDeniedPermissions(final String[] permissions) {
        final List<String> deniedPermissions = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= 23 && getApplicationInfo().targetSdkVersion >= 23) {
            Method mSelfPermissionMethod = null;
            Method mShouldRequestPermissionRationaleMethod = null;
            try {
                for (String per : permissions) {
                    mSelfPermissionMethod = this.getClass().getMethod("checkSelfPermission", String.class);
                    mShouldRequestPermissionRationaleMethod = this.getClass().getMethod("shouldShowRequestPermissionRationale", String.class);
                    if ((Integer) mSelfPermissionMethod.invoke(this, per) != PackageManager.PERMISSION_GRANTED
                            || (Boolean) mShouldRequestPermissionRationaleMethod.invoke(this, per)) {
                        if (BACKGROUND_LOCATION.equals(per)) {
                        } else {
                            deniedPermissions.add(per);
                        }
                    }
                }
            } catch (Throwable ignore) {
            }

        }
        return deniedPermissions;
    }

    /**
     * Asks only for the permissions filterDeniedPermissions returned, using request code 0, which
     * onRequestPermissionsResult does not act on. Any failure is swallowed, so nothing is
     * requested.
     */
    public void requestPermissions2(final String... permissions) {
        try {
            if (Build.VERSION.SDK_INT >= 23 && getApplicationInfo().targetSdkVersion >= 23) {
                List<String> deniedPermissions = filterDeniedPermissions(permissions);
                if (deniedPermissions != null && deniedPermissions.size() > 0) {
                    String[] deniedPermissionArray = deniedPermissions.toArray(new String[deniedPermissions.size()]);
                    Method requestMethod = this.getClass().getMethod("requestPermissions", String[].class, int.class);
                    requestMethod.invoke(this, deniedPermissionArray, 0);
                }
            }
        } catch (Throwable e) {
        }


    }


    /**
     * Suspending stops AutoSize for this activity and marks it, so getResources stops converting.
     * Resuming restarts AutoSize globally; restoreDensity calls it on the stack's top entry.
     */
    public void toggleAutoSize(boolean suspend) {
        if (suspend) {
            autoSizeSuspended = true;
            AutoSizeConfig.getInstance().stop(this);
        } else {
            AutoSizeConfig.getInstance().restart();
        }
    }

    /**
     * A new dialog replaces the shared one when the type changes or none exists, after cancelling
     * a showing one. For example, after setContentView sets -1, setDialogType(3) builds a dialog
     * and a second setDialogType(3) reuses it.
     */
    public void setDialogType(int type) {
        if (lastDialogType != type || dialog == null) {
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
            dialog = null;
            dialog = new CommonDialog(this, R.style.MyDialog);
        }
        lastDialogType = type;
    }

    public void onPresenterReady() {
    }

    /**
     * Only this overload registers the activity and creates the presenter, so a subclass that sets
     * its view another way skips both. The activity also joins pendingActivities when
     * MyApplication has no token. onPresenterReady runs after attachView, so the presenter is
     * usable inside it.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        try {
            lastDialogType = -1;
            applyStatusBar();
            if (MyApplication.activityStack == null) {
                MyApplication.activityStack = new ArrayList<>();
            }
            MyApplication.activityStack.add(this);
            if (MyApplication.pendingActivities == null) {
                MyApplication.pendingActivities = new ArrayList<>();
            }
            if (StringUtils.isEmpty(MyApplication.getToken())) {
                MyApplication.pendingActivities.add(this);
            }
            presenter = createPresenter();
            if (presenter != null) {
                presenter.attachView(this);
            }
            onPresenterReady();
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    public void applyStatusBar() {
        ActivityUtils.setStatusBar(this, 0, null);
    }


    /**
     * An empty view is built only when the adapter has no data; otherwise null is returned and the
     * adapter is left as it was. An empty hint falls back to nothing_common, and an iconId of -1
     * falls back to icon_order_none.
     */
    public View getEmptyView(BaseQuickAdapter adapter, String hint, int iconId) {
        if (adapter == null) return null;
        View nothing = null;
        if (adapter.getData().size() == 0) {
            nothing = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
            TextView textView = nothing.findViewById(R.id.nothing_tv);
            ImageView imageView = nothing.findViewById(R.id.nothing_iv);
            textView.setText(StringUtils.isEmpty(hint) ? getString(R.string.nothing_common) : hint);
            imageView.setImageDrawable(getDrawable(iconId == -1 ? R.drawable.icon_order_none : iconId));
            adapter.setEmptyView(nothing);
        }
        return nothing;
    }

    /**
     * Only a successful result gives user feedback, a fixed toast. Start, error and cancel show
     * nothing.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                StringBuilder errBuilder = new StringBuilder();
                String errorStr = errBuilder.append("throw:").append(t.getMessage()).toString();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    @Override
    public void showEmptyData(EmptyBean data) {
        showEmptyPage(data);
    }


    @Override
    public void showBaseData(BaseDataBean data) {
    }


    @Override
    public void showOtherLogin(OtherLoginBean data, String mobile) {
    }


    /**
     * When a phone was set by onResend, a successful captcha request starts the dialog's countdown
     * and shows the register toast.
     */
    @Override
    public void showEmptyPage(EmptyBean data) {
        if (StringUtils.isNotEmpty(registerPhone)) {
            if (noticeDialog != null) {
                noticeDialog.startCountdown();
            }
            showToastDuration(getString(R.string.register_success_hint), 0, 0);
        }
    }

    /**
     * The dialog is built once with this activity as its listener. Each call updates its code type
     * before showing.
     */
    public void showNoticeDialog(int id) {
        if (noticeDialog == null) {
            noticeDialog = new VerifyPhoneDialog(context);
            noticeDialog.setListener(this);
        }
        noticeDialog.setCodeType(id);
        noticeDialog.show();
    }


    /**
     * Closes other screens, then stores the profile and an Authorization made of token_left
     * followed by the new token. MyApplication.authorization and company are reset before
     * MainActivity opens and this screen closes.
     */
    public void onPasswordSet(SetPsBean data) {
        finishPreviousActivities();
        SpUtils.putString(context, "user", "mobile", CommonUtils.nullToEmpty(data.getMobile()));
        SpUtils.putString(context, "user", "avatar", CommonUtils.nullToEmpty(data.getAvatar()));
        SpUtils.putString(context, "user", "Authorization", CommonUtils.nullToEmpty(getString(R.string.token_left) + data.getToken()));
        SpUtils.putString(context, "user", "nickname", CommonUtils.nullToEmpty(data.getName()));
        SpUtils.putString(context, "user", "userId", String.valueOf(data.getId()));
        MyApplication.authorization = "";
        MyApplication.setCompany(getString(R.string.nothing));
        startActivityWithExtras(MainActivity.class, null);
        closeActivity();
    }


    /**
     * Only string extras are supported; a null or empty map opens the class with none.
     */
    public void startActivityWithExtras(Class<?> cls, Map<String, String> extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null && extras.size() > 0) {
            for (String key : extras.keySet()) {
                intent.putExtra(key, extras.get(key));
            }
        }
        startActivity(intent);
    }


    /**
     * Strings and Integers are shown; null or any other type leaves the text unchanged.
     */
    public void setTextValue(TextView textView, Object data) {
        if (data instanceof String) {
            String value = (String) data;
            if (TextUtils.isEmpty(value)) {
                textView.setText("");
            } else {
                textView.setText(value);
            }
        } else if (data instanceof Integer) {
            textView.setText(String.valueOf(data));
        }
    }

    /**
     * title and content are not used; socialKey is passed on as platform_id to the phone binding
     * screen.
     */
    @Override
    public void showAlert(String title, String content, String socialKey) {
        startActivity(new Intent(context, CheckPhoneActivity.class).putExtra("name", getString(R.string.checkPhone_binding_title)).putExtra("platform_id", socialKey));
    }


    /**
     * Returns null for an empty number. OK goes through makeCall, which handles the call
     * permission before dialing.
     */
    public CommonDialog showCallOutDialog(final String phone) {
        if (StringUtils.isEmpty(phone)) {
            return null;
        }
        if (dialog == null) {
            dialog = new CommonDialog(this, R.style.MyDialog);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTextStyles(36, R.color.base_black, 0, 28, R.color.color_737988, 8);
        dialog.setTitle(phone);
        dialog.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dialog.getOkView().setText(getString(R.string.callOut));
        dialog.getOkView().setTextColor(context.getResources().getColor(R.color.baseColor));
        dialog.getCancelView().setText(getString(R.string.cancel));
        dialog.getCancelView().setTextColor(context.getResources().getColor(R.color.base_black));
        dialog.getOkView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                makeCall(phone);
            }
        });
        return dialog;
    }


    /**
     * On the main thread it returns true so the caller acts directly. Elsewhere it posts the
     * message and returns false, and the handler later repeats the call on the main thread.
     */
    private boolean runOnMainThread(Message message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        }
        handler.sendMessage(message);
        return false;
    }

    /**
     * From a worker thread, setLoading(true) posts what 11 with true. The handler calls
     * setLoading(true) again, this time on the main thread, and the sheet is shown.
     */
    @Override
    public void setLoading(boolean show) {
        Message message = Message.obtain();
        message.what = 11;
        message.obj = show;
        if (runOnMainThread(message)) {
            if (show) {
                showActionSheet();
            } else {
                hideActionSheet();
            }
        }
    }


    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }


    public void loadImage(String path, ImageView imageView) {
        if (path == null || imageView == null) return;
        if (path.length() > 6) {
            if (!path.substring(0, 5).contains("http")) {
                path = "file://" + path;
            }
        }
        com.bumptech.glide.Glide.with(context).load(CommonUtils.nullToEmpty(path)).into(imageView);
    }


    public void loadImageRes(int resId, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(Integer.valueOf(resId)).into(imageView);
    }

    /**
     * Remembers the phone so showEmptyPage can react when the captcha result arrives.
     */
    @Override
    public void onResend(final String type, final String phone) {
        registerPhone = phone;
        if (presenter != null) {
            presenter.requestCaptcha(type, phone);
        }
    }


    @Override
    public void onCountdownTick() {
    }


    @Override
    public void onCancelled() {
    }


    /**
     * margin_up is in AutoSize mm units and becomes the toast's vertical offset from center. Each
     * call inflates a new view 414 mm units wide into the reused toast. It must run on the main
     * thread, which is why worker threads go through handler message 12.
     */
    @Override
    public void showToastDuration(final String text, final int gravity_bottom, final int margin_up) {
        if (StringUtils.isEmpty(text)) return;
        if (toast == null) {
            toast = new Toast(context);
        }
        toast.setGravity(Gravity.CENTER, 0, AutoSizeUtils.mm2px(context, margin_up));
        View toast_view = LayoutInflater.from(context).inflate(R.layout.toast_common, null);
        TextView toast_tv = toast_view.findViewById(R.id.toast_tv);
        LinearLayout linearLayout = toast_view.findViewById(R.id.toast_ll);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = AutoSizeUtils.mm2px(context, 414);
        linearLayout.setLayoutParams(layoutParams);
        toast_tv.setText(text);
        toast.setView(toast_view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }


    @Override
    public void showToast(final String text) {
        showToastDuration(text, 0, 0);
    }


    /**
     * The shared VerifyHelper's listener is set only when it has none, so an existing listener is
     * kept. Mode 2 checks a code, mode 1 starts verification, and other modes do nothing.
     */
    public void startVerify(String value, int mode) {
        if (VerifyHelper.getInstance().getListener() == null) {
            VerifyHelper.getInstance().setListener(this);
        }
        if (mode == 2) {
            VerifyHelper.getInstance().checkCode(value);
        } else if (mode == 1) {
            VerifyHelper.getInstance().startVerify(this, value);
        }
    }


    @Override
    public void showProgress(String title, String message) {
    }


    @Override
    public void showError(String code, String message) {
    }


    @Override
    public void hideLoading() {
    }


    @Override
    public void showEmptyMessage(EmptyBean data, String mobile) {
    }

    /**
     * Confirms success with a toast and closes the notice dialog if it is open.
     */
    @Override
    public void showEmptyWithIndex(EmptyBean data, int index) {
        showToast(getString(R.string.comfirm_success));
        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.dismiss();
        }
    }

    @Override
    public void showEmptyCode(EmptyBean data, int code) {
        showToast(getString(R.string.delete_success));
    }


    @Override
    public void showSinglePage(SinglePageBean data) {
    }


    /**
     * Stores the same profile fields as onPasswordSet but leaves the Authorization entry
     * unchanged.
     */
    @Override
    public void showUserInfo(UserInfoBean data) {
        SpUtils.putString(context, "user", "mobile", CommonUtils.nullToEmpty(data.getMobile()));
        SpUtils.putString(context, "user", "avatar", CommonUtils.nullToEmpty(data.getAvatar()));
        SpUtils.putString(context, "user", "nickname", CommonUtils.nullToEmpty(data.getName()));
        SpUtils.putString(context, "user", "userId", String.valueOf(data.getId()));
    }

    /**
     * A refresh request from the presenter reruns the subclass's resume work.
     */
    @Override
    public void refresh() {
        onResumeWork();
    }


    /**
     * The list is rebuilt on each call. Entries whose mime type maps to 2 are skipped, and content
     * paths use getAndroidQToPath. When nothing remains, no preview opens; otherwise position is
     * passed unchanged as the starting item.
     */
    public void previewImages(List<LocalMedia> selectList, int position) {
        if (selectList == null) return;
        if (selectedImages == null) {
            selectedImages = new ArrayList<>();
        }
        selectedImages.clear();
        for (LocalMedia media : selectList) {
            int mediaType = PictureMimeType.getMimeType(media.getMimeType());
            String path = PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath();
            if (mediaType == 2) {
            } else {
                selectedImages.add(path);
            }
        }
        if (selectedImages.size() == 0) {
            return;
        }
        Intent intent = new Intent(context, ImageListShowActivity.class);
        intent.putExtra("currentItem", position);
        intent.putStringArrayListExtra("imageList", selectedImages);
        context.startActivity(intent);
    }


    /**
     * Caches the token for the next uploadFile or getToken call, along with the auth URL.
     */
    @Override
    public void showQNToken(QNTokenBean data) {
        token = data.getToken();
        authUrl = data.getAuth_url();
    }

    @Override
    public void showUploadFile(UploadFileBean data) {
    }


    @Override
    public void showCreateOrder(CreateOrderBean data) {
    }


    /**
     * The title is not used; the entered text goes to the presenter under id.
     */
    @Override
    public void onConfirm(String title, String text, int id) {
        presenter.submitWithText(id, text);
    }

    @Override
    public void showPayOrder(PayOrderBean data) {
    }

    /**
     * Ends whichever of refresh and load-more is running; both are ended when both are running.
     */
    public void finishRefreshing(SmartRefreshLayout layout) {
        if (layout.isRefreshing()) {
            layout.finishRefresh();
        }
        if (layout.isLoading()) {
            layout.finishLoadMore();
        }
    }

    /**
     * Status 1 sets the confirm texts and, on OK, opens the notice dialog with id as its code
     * type. Status 2 sets the delete texts and asks the presenter to act on id. Any other status
     * keeps the previous title and content, and OK only dismisses.
     */
    public CommonDialog showConfirmDialog(int status, final int id) {
        if (dialog == null) {
            dialog = new CommonDialog(context, R.style.MyDialog);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTextStyles(32, R.color.base_black, 0, 28, R.color.color_5F6A71, 0);
        if (status == 1) {
            dialog.setTitle(getString(R.string.project_comfirm_hint));
            dialog.setContent(getString(R.string.project_comfirm_content_hint));
        } else if (status == 2) {
            dialog.setTitle(getString(R.string.delete_hint));
            dialog.setContent(getString(R.string.project_delete_content_hint));
        }
        dialog.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dialog.getOkView().setText(getString(R.string.confirm));
        dialog.getOkView().setTextColor(context.getResources().getColor(R.color.base_black));
        dialog.getCancelView().setText(getString(R.string.cancel));
        dialog.getCancelView().setTextColor(context.getResources().getColor(R.color.base_black));
        dialog.getOkView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (status == 1) {
                    showNoticeDialog(id);
                } else if (status == 2) {
                    presenter.requestById(id);
                }
            }
        });
        return dialog;
    }

}
