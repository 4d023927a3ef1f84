/*
 * Drives the login screen: it tracks the phone and password fields, switches between a
 * password-style form and an SMS-code form, runs a 60-second resend countdown on the code button,
 * and starts QQ or WeChat sign-in. Text watchers copy the field contents into phone and password,
 * which onClick validates before calling the presenter; presenter results come back through the
 * AuthView callbacks at the end. The countdown is a Timer whose task posts message 1 to
 * messageHandler each second, and only that handler lowers countdownSeconds; resetCountdown puts
 * it back to 60 and cancels the timer. QQ results arrive through onActivityResult and the
 * OauthHelper listener, then continue in onOauthSuccess and showOtherLogin.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.AuthBean;
import com.obmetia.architect.bean.OtherLoginBean;
import com.obmetia.architect.bean.SetPsBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.LoginPresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.tencent.tauth.Tencent;

import app.ui.binding.ActivityLoginBinding;
import app.util2.CommonUtils;
import app.util2.KeyboardUtils;
import app.core.main.common.util.OauthHelper;
import app.util2.StringUtils;
import app.core.main.common.util.WechatHelper;
import app.ui.view.AuthView;
import app.core.lib.handler.MessageHandler;
import app.core.lib.util.ActivityUtils;
import app.core.base.util.ClickUtils;
import app.core.lib.util.SpUtils;

import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginPresenter<AuthView>, AuthView> implements AuthView, OauthHelper.OauthListener {

    /**
     * Set from a string resource when the WeChat or QQ button is tapped, and passed as the type
     * extra when a third-party account still needs a phone bound in showOtherLogin.
     */
    private String oauthType;

    /**
     * Flipped by the agree image; login is refused while this is false and the agreement row is
     * visible.
     */
    private boolean agreedToTerms;
    private String openId;

    /**
     * Holds the client returned by OauthHelper.login; QQ results themselves are routed through the
     * static Tencent.onActivityResultData.
     */
    private Tencent tencent;
    //验证码发送按钮状态相关变量
    private TimerTask timerTask;
    /**
     * Created fresh by createCountdownTimer on each start, because a cancelled java.util.Timer
     * cannot schedule again.
     */
    private Timer timer;
    private String password;
    private String phone;
    /**
     * Seconds left before another code can be requested; 60 means idle and any lower value means a
     * countdown is running, which the sendCode_tv branch relies on.
     */
    private int countdownSeconds = 60;
    /**
     * False from startCountdown until resetCountdown; it only chooses which label the send button
     * shows when switching to the code form.
     */
    private boolean canResendCode = true;
    /**
     * True shows the form with the forget link and a hidden send button, and login sends the
     * second field as a password with type 1; false shows the send button and sends the field as a
     * code with type 2. Starts true.
     */
    private boolean isCodeLogin = true;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Receives message 1 once per second from the timer task. Ticks count down only while
     * isCodeLogin is false; otherwise they change nothing, so the count holds. Exceptions are
     * reported instead of thrown.
     */
    MessageHandler messageHandler = new MessageHandler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            try {

                if (msg.what == 1) {
                    if (!isCodeLogin) {
                        // Worked count: from 60, tick one shows 59 and tick sixty shows 0; the
                        // next tick sees 0 and resets to 60, so the button reads 0 for one second
                        // before returning to the send label.
                        if (countdownSeconds == 0) {
                            resetCountdown();
                        } else {
                            countdownSeconds--;
                            binding.sendCodeTv.setText(countdownSeconds + getString(R.string.send_time_right));
                        }
                    }
                }
            } catch (Exception e) {
                MyApplication.reportException(e);
            }
            return false;
        }
    });

    /**
     * Restores the idle state: send label in the base color, timer and task cancelled,
     * countdownSeconds back to 60 and resending allowed. Called when the count reaches zero and
     * from hideLoading, and the null checks let it run before any timer exists.
     */
    private void resetCountdown() {

        binding.sendCodeTv.setTextColor(getColor2(R.color.baseColor));
        binding.sendCodeTv.setText(getString(R.string.send));
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        canResendCode = true;
        countdownSeconds = 60;
    }

    /**
     * Greys the button and shows the current count, 60 when idle, before the first tick arrives.
     */
    private void startCountdown() {

        // 发送短信验证码后，按钮显示从60开始倒计时
        binding.sendCodeTv.setTextColor(getColor2(R.color.base_gray));
        binding.sendCodeTv.setText(countdownSeconds + getString(R.string.send_time_right));
        // A new timer and task are needed each time because resetCountdown and cancelCountdown
        // cancel both.
        createCountdownTimer();
        canResendCode = false;
        // First tick after one second, then one per second; each tick only posts message 1, so the
        // decrement happens in messageHandler.
        timer.schedule(timerTask, 1000, 1000);
    }


    /**
     * Only swaps the button background between a translucent and a solid drawable depending on
     * whether both fields are non-empty; the button stays clickable and onClick does the real
     * checks.
     */
    private void updateLoginButton() {

        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            binding.loginBtn.setBackground(context.getResources().getDrawable(R.drawable.circle_basecolor_trans_48));
        } else {
            binding.loginBtn.setBackground(context.getResources().getDrawable(R.drawable.circle_basecolor_48));
        }

    }

    /**
     * Turns the shared toolbar's right-hand text into the register link handled by the click_tv
     * case, hides the back arrow and gives the bar a white background.
     */
    private void setupRegisterLink() {

        //设置注册头部
        binding.toolbar.clickTv.setVisibility(View.VISIBLE);
        binding.toolbar.clickTv.setText(getString(R.string.regist));
        ((RelativeLayout.LayoutParams) binding.toolbar.clickTv.getLayoutParams()).setMargins(0, 0, AutoSizeUtils.mm2px(context, 30), 0);
        binding.toolbar.clickTv.setTextColor(context.getResources().getColor(R.color.baseColor));
        binding.toolbar.titleTv.setTextColor(context.getResources().getColor(R.color.white));
        binding.toolbar.titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.toolbar.getRoot().setBackground(getResources().getDrawable(R.color.white));
        binding.toolbar.backImg.setVisibility(View.GONE);
    }

    /**
     * Builds one string from four resources and makes the second and fourth parts clickable. Span
     * ranges come from part lengths: with lengths 7, 6, 2 and 6, the first span covers 7 to 13 and
     * the second 15 to 21, the end of the text.
     */
    private void setAgreementText() {

        String content1 = getString(R.string.agree_content1);
        String content2 = getString(R.string.user_agreement);
        String content4 = getString(R.string.agree_content2);
        String content5 = getString(R.string.privacy_agreement);
        String agreementText = content1 + content2 + content4 + content5;
        SpannableString spannableString = new SpannableString(agreementText);
        // Opens SinglePageActivity with the first single-page type and the service-agreement
        // title.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                startActivity(new Intent(context, SinglePageActivity.class).putExtra("type", getString(R.string.singlePage_type1)).putExtra("title", getString(R.string.service_ag)));

            }

            // Keeps the link in the base color but drops the underline and shadow.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {

                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.baseColor));
                ds.clearShadowLayer();
            }
        }, content1.length(), content1.length() + content2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same as the first span, with the second single-page type and the privacy title.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                startActivity(new Intent(context, SinglePageActivity.class).putExtra("type", getString(R.string.singlePage_type2)).putExtra("title", getString(R.string.service_pri)));

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {

                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.baseColor));
                ds.clearShadowLayer();
            }
        }, content1.length() + content2.length() + content4.length(), agreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.agree1Tv.setText(spannableString);
        binding.agree1Tv.setMovementMethod(LinkMovementMethod.getInstance());  //很重要，点击文字可以响应
        // A transparent highlight hides the background flash shown while a span is pressed.
        binding.agree1Tv.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only these two request codes go to the Tencent SDK, together with the listener
        // registered on OauthHelper in the qqlogin_img case or in showAuth; every result still
        // reaches the superclass.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, OauthHelper.getInstance().getListener());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View view) {

        // Fast repeat taps are dropped before any branch runs.
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.change_tv:

                // Each tap flips the form. The send label is rebuilt from the countdown state
                // because ticks do not update the text while the other form is shown.
                isCodeLogin = !isCodeLogin;
                if (isCodeLogin) {

                    binding.titleTv.setText(getString(R.string.passwordlogin));
                    binding.changeTv.setText(getString(R.string.vercodelogin));
                    binding.nameEt.setHint(getString(R.string.phonenumber));
                    binding.passwordEt.setHint(getString(R.string.code));
                    binding.forgetTv.setVisibility(View.VISIBLE);
                    binding.sendCodeTv.setVisibility(View.GONE);
                    binding.bottomLl.setVisibility(View.VISIBLE);
                } else {
                    binding.titleTv.setText(getString(R.string.vercodelogin));
                    binding.changeTv.setText(getString(R.string.passwordlogin));
                    binding.nameEt.setHint(getString(R.string.phonenumber));
                    binding.passwordEt.setHint(getString(R.string.authcode));
                    binding.forgetTv.setVisibility(View.GONE);
                    binding.sendCodeTv.setVisibility(View.VISIBLE);
                    binding.bottomLl.setVisibility(View.VISIBLE);

                    if (canResendCode) {
                        binding.sendCodeTv.setText(getString(R.string.send));
                    } else {
                        binding.sendCodeTv.setText(countdownSeconds + getString(R.string.send_time_right));
                    }
                }
                break;
            case R.id.forget_tv:

                startActivity(new Intent(context, CheckPhoneActivity.class).putExtra("name", getString(R.string.forgetPs)));
                break;
            case R.id.login_btn:

                // Validation order: keyboard hidden, phone format, agreement (only when the
                // agreement row is visible), then a non-empty second field; each failure shows a
                // toast and returns without calling the presenter.
                KeyboardUtils.hideKeyboardInActivity(this);
                //手机号码空判断
                if (!CommonUtils.isMobilePhone(phone)) {
                    showToastDuration(getString(R.string.phonenumber), 0, Toast.LENGTH_SHORT);
                    return;
                }

                if (!agreedToTerms && binding.bottomLl.getVisibility() == View.VISIBLE) {

                    showToastDuration(getString(R.string.register_isAgree_hint), 0, Toast.LENGTH_SHORT);
                    return;
                }

                //名称或者密码为空时提示
                if (isCodeLogin) {

                    // In this form the second field is the password, sent with type 1 and a
                    // placeholder string as the fourth argument.
                    if (StringUtils.isEmpty(password)) {
                        showToastDuration(getString(R.string.code), 0, Toast.LENGTH_SHORT);
                        return;
                    }
                    //请求登录
                    presenter.loginWithPassword(phone, password, 1, getString(R.string.nothing));

                } else {

                    // Here the same field holds the SMS code, sent as the fourth argument with
                    // type 2 and the placeholder in the password position.
                    if (StringUtils.isEmpty(password)) {
                        showToastDuration(getString(R.string.authcode), 0, Toast.LENGTH_SHORT);
                        return;
                    }
                    presenter.loginWithPassword(phone, getString(R.string.nothing), 2, password);
                }
                break;
            case R.id.wechatlogin_img:
                oauthType = getString(R.string.oauth_type1);
                // Only records the type and starts WeChat login; its result does not come back
                // through the callbacks in this class.
                WechatHelper.getInstance(context).login();
                break;
            case R.id.qqlogin_img:
                oauthType = getString(R.string.oauth_type2);
                // Registers this activity as the listener before logging in, so onOauthSuccess
                // receives the result forwarded by onActivityResult.
                OauthHelper.getInstance().setListener((OauthHelper.OauthListener) this);
                tencent = OauthHelper.getInstance().login(this);
                break;
            case R.id.back_img:

                closeActivity();
                break;
            case R.id.agree_img:
                // Toggles agreement and swaps the checkbox icon to match.
                agreedToTerms = !agreedToTerms;
                if (agreedToTerms) {
                    binding.agreeImg.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_selecte_t));
                } else {
                    binding.agreeImg.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_selecte_not));
                }
                break;
            case R.id.click_tv:

                // Passes the toolbar's current text, the register label set in setupRegisterLink,
                // as the name extra.
                startActivity(new Intent(context, CheckPhoneActivity.class).putExtra("name", binding.toolbar.clickTv.getText().toString()));
                break;
            case R.id.sendCode_tv:

                // Needs a valid phone; a count below 60 means a countdown is running, so no new
                // request is made. The countdown itself starts only in showEmptyData.
                if (!CommonUtils.isMobilePhone(phone)) {
                    showToastDuration(getString(R.string.phonenumber), 0, Toast.LENGTH_SHORT);
                    return;
                }
                if (countdownSeconds < 60) {
                    return;
                }
                presenter.requestCaptcha(phone, getString(R.string.verify_login));

                break;
        }
    }

    /**
     * The task runs on the Timer's background thread and only posts message 1, leaving all view
     * changes to messageHandler.
     */
    private void createCountdownTimer() {

        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    messageHandler.sendEmptyMessage(1);
                } catch (Exception e) {
                    MyApplication.reportExceptionQuietly(e);
                }
            }
        };
    }

    /**
     * Stops the timer without touching the button text or the count, unlike resetCountdown.
     */
    private void cancelCountdown() {
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    @Override
    public void onStart() {

        super.onStart();
        ActivityUtils.onActivityStart(this);
    }

    /**
     * Clearing queued messages stops pending ticks from touching the views, and cancelling the
     * timer stops new ones.
     */
    @Override
    public void releaseHandler() throws Exception {

        super.releaseHandler();
        messageHandler.removeCallbacksAndMessages(null);
        cancelCountdown();
    }

    @Override
    public void initPage() throws Exception {

        super.initPage();
        // Other activities are finished when this page is set up.
        MyApplication.finishOtherActivities();
        setupRegisterLink();

        //设置用户名输入变化监听
        binding.nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Spaces are stripped before storing, so "12 345" becomes "12345"; a non-empty
                // value is also saved under user/name in SpUtils.
                try {
                    phone = s.toString().replace(" ", "");
                    if (!"".equals(phone)) {
                        SpUtils.putString(context, "user", "name", phone);
                    }
                    updateLoginButton();
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //设置密码输入变化监听
        binding.passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Stores the raw text without stripping, whether it is a password or a code.
                try {
                    password = s.toString();
                    updateLoginButton();
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setAgreementText();     //设置用户条约

        // Shows the third-party login row and its title.
        binding.otherLoginLl.setVisibility(View.VISIBLE);

        binding.otherLoginTitleLl.setVisibility(View.VISIBLE);
    }

    @Override
    public LoginPresenter createPresenter() {

        return new LoginPresenter();
    }

    @Override
    public ActivityLoginBinding createBinding() {

        return ActivityLoginBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * Adds a toast for a non-empty error on top of the base handling.
     */
    @Override
    public void showError(String requestTag, String error) {

        super.showError(requestTag, error);
        if (StringUtils.isNotEmpty(error)) {
            showToastDuration(error, 0, Toast.LENGTH_SHORT);
        }

    }


    /**
     * An empty result from the presenter starts the resend countdown and shows a hint toast.
     */
    @Override
    public void showEmptyData(com.obmetia.baseliabrary.bean.EmptyBean data) {

        startCountdown();
        showToastDuration(getString(R.string.register_success_hint), 0, Toast.LENGTH_SHORT);
    }

    /**
     * Every hideLoading call resets the countdown, so the send button returns to its idle label
     * and the timer stops.
     */
    @Override
    public void hideLoading() {

        resetCountdown();
    }

    /**
     * State 1 means the account is ready and goes through the inherited onPasswordSet; any other
     * state opens CheckPhoneActivity with the returned data as id and oauthType as type so a phone
     * can be bound.
     */
    @Override
    public void showOtherLogin(OtherLoginBean bean, String data) {
        super.showOtherLogin(bean, data);
        if (bean.getState() == 1) {
            onPasswordSet(bean.getUser());
        } else {

            startActivity(new Intent(context, CheckPhoneActivity.class).putExtra("name", getString(R.string.checkPhone_binding_title)).putExtra("id", data).putExtra("type", oauthType));
        }

    }

    /**
     * Registers the listener again and starts authorization with the bean's string, a null value
     * being turned into an empty string.
     */
    @Override
    public void showAuth(AuthBean bean) {
        OauthHelper.getInstance().setListener((OauthHelper.OauthListener) this);
        OauthHelper.getInstance().authorize(this, CommonUtils.nullToEmpty(bean.getStr()));
    }

    /**
     * Keeps the returned id and asks the presenter for a third-party login using the second oauth
     * type resource, whichever button started the flow.
     */
    @Override
    public void onOauthSuccess(String s, String data) {

        openId = s;
        presenter.otherLogin(MyApplication.getContext().getString(R.string.oauth_type2), s);

    }

    /**
     * A null bean is ignored; otherwise it goes to the inherited onPasswordSet.
     */
    @Override
    public void showAuthSetPs(SetPsBean bean) {
        if (bean == null) {
            return;
        }
        onPasswordSet(bean);
    }

    @Override
    public void showAlert(String key, String title, String content) {

        super.showAlert(key, title, content);

    }
}
