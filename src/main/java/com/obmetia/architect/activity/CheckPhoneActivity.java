/*
 * Runs phone verification for three flows chosen by the "name" extra: forgot password,
 * registration and third-party binding. Watchers keep the phone and code fields current, and the
 * send-code tap asks CheckPhonePresenter for a captcha. showEmptyData then starts a countdown: a
 * java.util.Timer posts message 1 each second to timerHandler, which updates the send label until
 * resetCountdown restores it. The next tap verifies the code, or checks the phone when binding.
 * The callbacks showForget, showForgetError, showEmptyMessage, and showError with the regist_next
 * tag all continue to SetPasswordActivity through navigateToSetPassword. releaseHandler stops the
 * timers so no tick outlives the screen.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.graphics.Typeface;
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

import androidx.annotation.NonNull;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.ForgetBean;
import com.obmetia.architect.bean.OtherLoginBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.CheckPhonePresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.ui.binding.ActivityCheckphoneBinding;
import app.ui.view.ForgetPasswordView;
import app.util2.CommonUtils;
import app.util2.KeyboardUtils;
import app.util2.StringUtils;
import app.core.lib.handler.MessageHandler;
import app.core.lib.util.ActivityUtils;
import app.core.base.util.ClickUtils;
import app.core.lib.util.SpUtils;

import java.util.Timer;
import java.util.TimerTask;

public class CheckPhoneActivity extends BaseActivity<ActivityCheckphoneBinding, CheckPhonePresenter<ForgetPasswordView>, ForgetPasswordView> implements ForgetPasswordView {
    public String bindType;
    public String thirdPartyId;
    public String flowType;
    public String platformId;
    /**
     * Cleared when a code request starts and set again only by resetCountdown. Together with
     * countdownSeconds it gates the send-code button.
     */
    public boolean canSendCode = true;
    public boolean agreed;
    public Timer countdownTimer;
    public TimerTask countdownTask;
    /**
     * Stays 60 while idle. Any lower value means a countdown is running, which the send-code
     * branch also treats as busy.
     */
    public int countdownSeconds = 60;
    // Ticks the resend countdown once per second
    public MessageHandler timerHandler = new MessageHandler(msg -> {
        try {
            if (msg.what == 1) {
                // Trace from startCountdown: the label first shows 60, then each tick
                // pre-decrements and shows 59, 58 and so on down to 0. The tick after the one
                // showing 0 calls resetCountdown, so a cycle lasts about 61 seconds.
                if (countdownSeconds == 0) {
                    resetCountdown();
                } else {
                    binding.sendCodeTv.setText(--countdownSeconds + getString(R.string.send_time_right));
                }
            }
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
        return false;
    });

    public String phone;
    public String password;


    /**
     * Tints the next button from the phone and code fields the watchers keep. Null counts as
     * empty, so the button stays transparent until both have text.
     */
    private void updateNextButton() {
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
            binding.nextBtn.setBackground(context.getResources().getDrawable(R.drawable.circle_basecolor_48));
        } else {
            binding.nextBtn.setBackground(context.getResources().getDrawable(R.drawable.circle_basecolor_trans_48));
        }
    }

    private void initCountdownTimer() {
        // A cancelled java.util.Timer or TimerTask cannot be scheduled again. The old pair is
        // therefore cancelled and a fresh pair is built for every countdown.
        stopTimers();
        countdownTimer = new Timer();
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // run executes on the Timer's own thread. It only posts message 1 and leaves
                    // the view update to timerHandler.
                    timerHandler.sendEmptyMessage(1);
                } catch (Exception e) {
                    MyApplication.reportExceptionQuietly(e);
                }
            }
        };
    }

    private void setupAgreementText() {
        String tip1 = getString(R.string.agree_content1);
        String title1 = getString(R.string.user_agreement);
        String tip2 = getString(R.string.agree_content2);
        String title2 = getString(R.string.privacy_agreement);
        // Spans are placed by string length on the concatenation tip1 + title1 + tip2 + title2.
        // With lengths 4, 6, 3 and 6, the first link covers 4 to 10 and the second 13 to 19.
        String allTip = tip1 + title1 + tip2 + title2;
        SpannableString ss = new SpannableString(allTip);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The agreement link opens SinglePageActivity with the first single-page type and
                // the service title. The privacy link below uses the second type.
                startActivity(new Intent(context, SinglePageActivity.class)
                        .putExtra("type", getString(R.string.singlePage_type1))
                        .putExtra("title", getString(R.string.service_ag)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default underline so the link text draws in baseColor with no
                // shadow.
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.baseColor));
                ds.clearShadowLayer();
            }
        }, tip1.length(), tip1.length() + title1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(context, SinglePageActivity.class)
                        .putExtra("type", getString(R.string.singlePage_type2))
                        .putExtra("title", getString(R.string.service_pri)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.baseColor));
                ds.clearShadowLayer();
            }
        }, tip1.length() + title1.length() + tip2.length(), allTip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.agree1Tv.setText(ss);
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod. The
        // transparent highlight hides the background flash on tap.
        binding.agree1Tv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agree1Tv.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
    }

    private void navigateToSetPassword() {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        // flowType picks the extras. The forgot and register flows pass their type and the entered
        // code, and the binding flow also passes platform_id. An unmatched flowType starts
        // SetPasswordActivity with no extras.
        if (getString(R.string.forgetPs).equals(flowType)) {
            intent.putExtra("type", getString(R.string.forgot));
            intent.putExtra("code", password);
        } else if (getString(R.string.regist).equals(flowType)) {
            intent.putExtra("type", getString(R.string.register));
            intent.putExtra("code", password);
        } else if (getString(R.string.checkPhone_binding_title).equals(flowType)) {
            intent.putExtra("type", getString(R.string.checkPhone_binding_title));
            intent.putExtra("platform_id", platformId);
            intent.putExtra("code", password);
        }
        startActivity(intent);
    }

    private void initTitleBar() {
        binding.toolbar.titleTv.setTextColor(context.getResources().getColor(R.color.white));
        binding.toolbar.titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.toolbar.getRoot().setBackground(getResources().getDrawable(R.color.white));
        binding.toolbar.backImg.setImageDrawable(getDrawable(R.drawable.icon_back_b));
    }

    private void resetCountdown() {
        // Restores the send label's idle colour and text and cancels both timer objects. It also
        // resets countdownSeconds to 60 and canSendCode to true, the two values the send-code
        // guard checks.
        binding.sendCodeTv.setTextColor(getColor2(R.color
                .baseColor));
        binding.sendCodeTv.setText(getString(R.string.send));
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        countdownSeconds = 60;
        canSendCode = true;
    }

    private void startCountdown() {
        binding.sendCodeTv.setTextColor(getColor2(R.color.base_gray));
        // The label shows the full 60 before any tick. initCountdownTimer runs before schedule
        // because schedule needs the new, uncancelled pair.
        binding.sendCodeTv.setText(countdownSeconds + getString(R.string.send_time_right));

        initCountdownTimer();
        canSendCode = false;
        // The first tick comes after one second, then one every second.
        countdownTimer.schedule(countdownTask, 1000, 1000);
    }

    private void stopTimers() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (countdownTask != null) {
            countdownTask.cancel();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.sendCode_tv:
                // The phone must pass CommonUtils.isMobilePhone first. A running countdown or a
                // request already pending makes the tap do nothing.
                if (!CommonUtils.isMobilePhone(phone)) {
                    showToastDuration(getString(R.string.phonenumber), 0, 0);
                    return;
                } else if (countdownSeconds < 60 || !canSendCode) {
                    return;
                }
                // Cleared before the request so repeated taps are ignored while it is pending.
                // showEmptyData or hideLoading later sets the state. If flowType matches no
                // branch, no request is sent and the flag stays cleared.
                canSendCode = false;

                if (getString(R.string.forgetPs).equals(flowType)) {
                    presenter.requestCaptcha(phone, getString(R.string.verify_forgot));
                } else if (getString(R.string.regist).equals(flowType)) {
                    presenter.requestCaptcha(phone, getString(R.string.verify_regist));
                } else if (getString(R.string.checkPhone_binding_title).equals(flowType)) {
                    presenter.requestCaptcha(phone, getString(R.string.bind));
                }
                break;
            case R.id.next_btn:
                KeyboardUtils.hideKeyboardInActivity(this);
                // Agreement is required only while its row is visible. initPage hides that row in
                // the forgot-password flow.
                if (!agreed && binding.agreeLl.getVisibility() == View.VISIBLE) {
                    showToastDuration(getString(R.string.register_isAgree_hint), 0, 0);
                    return;
                }
                if (!CommonUtils.isMobilePhone(phone)) {
                    showToastDuration(getString(R.string.phonenumber), 0, 0);
                    return;
                } else if (StringUtils.isNotEmpty(password)) {
                    if (getString(R.string.forgetPs).equals(flowType)) {
                        presenter.verifyCaptcha(getString(R.string.verify_forgot), phone, password);
                    } else if (getString(R.string.regist).equals(flowType)) {
                        presenter.verifyCaptcha(getString(R.string.verify_regist), phone, password);
                    } else if (getString(R.string.checkPhone_binding_title).equals(flowType)) {
                        presenter.checkPhone(bindType, phone, password, thirdPartyId);
                    }
                } else {
                    showToastDuration(getString(R.string.register_code_hint), 0, 0);
                }
                break;
            case R.id.agree_img:
                // Flips the agreement flag and swaps the check icon to match.
                agreed = !agreed;
                if (agreed) {
                    binding.agreeImg.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_selecte_t));
                } else {
                    binding.agreeImg.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_selecte_not));
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ActivityUtils.setStatusBar(this);
    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
        // Drops queued tick messages and cancels the timers, so no tick reaches the views after
        // release.
        timerHandler.removeCallbacksAndMessages(null);
        stopTimers();
    }

    @Override
    public void showForgetEmpty(EmptyBean object) {

    }

    @Override
    public void showForgetError(EmptyBean object) {
        // This error callback also continues to SetPasswordActivity.
        navigateToSetPassword();
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        Intent intent = getIntent();
        initTitleBar();
        // The extras map as follows: name to flowType, type to bindType, id to thirdPartyId and
        // platform_id to platformId. Each missing extra becomes an empty string.
        flowType = CommonUtils.nullToEmpty(intent.getStringExtra("name"));
        bindType = CommonUtils.nullToEmpty(intent.getStringExtra("type"));
        thirdPartyId = CommonUtils.nullToEmpty(intent.getStringExtra("id"));
        platformId = CommonUtils.nullToEmpty(intent.getStringExtra("platform_id"));
        if (getString(R.string.forgetPs).equals(flowType)
                || getString(R.string.regist).equals(flowType)) {
            binding.titleTv.setText(getString(R.string.checkPhone_title));
            binding.nextBtn.setText(getString(R.string.next));
            if (getString(R.string.forgetPs).equals(flowType)) {
                binding.agreeLl.setVisibility(View.GONE);
            }
        } else if (getString(R.string.checkPhone_binding_title).equals(flowType)) {
            binding.titleTv.setText(getString(R.string.checkPhone_binding_title));
            binding.nextBtn.setText(getString(R.string.confirm));
        }

        binding.nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Spaces are stripped, so "123 4567" becomes "1234567". The value is saved to
                    // SpUtils only when non-empty, so clearing the field keeps the last saved
                    // phone.
                    phone = s.toString().replace(" ", "");
                    if (StringUtils.isNotEmpty(phone)) {
                        SpUtils.putString(context, "user", "phone", phone);
                    }
                    updateNextButton();
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        binding.passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Kept exactly as typed and saved under the same "user"/"password" key that
                    // ChangePsActivity writes. An empty entry is not saved.
                    password = s.toString();
                    if (!"".equals(password)) {
                        SpUtils.putString(context, "user", "password", password);
                    }
                    updateNextButton();
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setupAgreementText();

    }

    @Override
    public void showError(String tag, String message) {
        super.showError(tag, message);
        // super runs first. A regist_next tag then moves on to SetPasswordActivity, and any other
        // tag shows its message.
        if (getString(R.string.regist_next).equals(tag)) {
            navigateToSetPassword();
        } else {
            showToastDuration(message, 0, 0);
        }
    }

    @Override
    public void hideLoading() {
        // Every hideLoading call ends any running countdown and re-enables sending.
        resetCountdown();
    }

    @Override
    public CheckPhonePresenter createPresenter() {
        return new CheckPhonePresenter<>();
    }

    @Override
    public ActivityCheckphoneBinding createBinding() {
        return ActivityCheckphoneBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void showEmptyMessage(EmptyBean emptyBean, String message) {
        super.showEmptyMessage(emptyBean, message);
        navigateToSetPassword();
    }

    @Override
    public void showEmptyData(EmptyBean object) {
        // Reached after a captcha request succeeds. It starts the countdown and shows
        // register_success_hint.
        startCountdown();
        showToastDuration(getString(R.string.register_success_hint), 0, 0);
    }

    @Override
    public void showOtherLogin(OtherLoginBean object, String message) {
        super.showOtherLogin(object, message);
        // Passes the user taken from the result to the inherited onPasswordSet.
        onPasswordSet(object.getUser());
    }

    @Override
    public void showForget(ForgetBean object) {
        // A forget result leads to SetPasswordActivity with the flow's extras.
        navigateToSetPassword();
    }
}
