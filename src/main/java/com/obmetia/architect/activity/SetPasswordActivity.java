/*
 * Collects a new password twice and submits it for one of three flows chosen by the type extra:
 * registration, forgotten password, or platform binding. initPage reads the extras and attaches
 * watchers that keep trimmed copies of both fields, which are used only to style the next button.
 * The next button checks that both fields are filled and equal, then calls the presenter with the
 * phone from preferences and the code from the launch intent. The presenter reports back through
 * showSetPs or showSetPsEmpty, which both toast and then call finishToLogin, or through showError.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.SetPsBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.SetPsPresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.core.lib.util.ActivityUtils;
import app.core.lib.util.SpUtils;
import app.ui.binding.ActivityForgetNextBinding;
import app.util2.CommonUtils;
import app.util2.KeyboardUtils;
import app.util2.StringUtils;
import app.ui.view.SetPsView;

/**
 * 设置密码界面
 */
public class SetPasswordActivity extends BaseActivity<ActivityForgetNextBinding, SetPsPresenter<SetPsView>, SetPsView> implements SetPsView {

    /**
     * Code from the launch intent, sent as the second argument of every presenter call.
     */
    public String initPwd;
    /**
     * Trimmed field contents kept by the watchers; only updateNextButton reads them.
     */
    public String password, confirmPassword;
    /**
     * Platform id extra with null turned into an empty string; it is sent only in the binding
     * flow.
     */
    public String platformId;
    public String registerKey;
    /**
     * Compared with localized strings to choose the flow; a null or unmatched type makes the next
     * button do nothing after its checks pass.
     */
    public String type;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                //返回
                closeActivity();
                break;
            case R.id.next_btn:
                //点击下一步
                KeyboardUtils.hideKeyboardInActivity(this);
                // Checks run in order, so the user sees one toast for the first problem: empty
                // first field, empty second field, then a mismatch.
                String firstTime = binding.passwordEt.getText().toString();
                String secondTime = binding.passwordEt2.getText().toString();
                if (firstTime.isEmpty()) {
                    showToastDuration(getString(R.string.code), Toast.LENGTH_SHORT, 0);
                    return;
                }
                if (secondTime.isEmpty()) {
                    showToastDuration(getString(R.string.codeAgain), Toast.LENGTH_SHORT, 0);
                    return;
                }
                if (!firstTime.equals(secondTime)) {
                    showToastDuration(getString(R.string.hint_password_inconformity), Toast.LENGTH_SHORT, 0);
                    return;
                }
                // Type is matched against resource strings, so the caller must pass the same
                // localized text; the phone is read through SpUtils with "user" and "phone".
                if (getString(R.string.register).equals(type)) {
                    presenter.setPassword(SpUtils.getString(context, "user", "phone"), initPwd, firstTime);
                } else if (getString(R.string.forgot).equals(type)) {
                    presenter.resetPassword(SpUtils.getString(context, "user", "phone"), initPwd, firstTime);
                } else if (getString(R.string.checkPhone_binding_title).equals(type)) {
                    presenter.submitPlatformBinding(platformId,SpUtils.getString(context, "user", "phone"), initPwd, firstTime);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Earlier activities are finished, login is started, and this screen closes last.
     */
    private void finishToLogin() {
        finishPreviousActivities();
        startActivityWithExtras(LoginActivity.class, null);
        closeActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        ActivityUtils.setStatusBar(this);
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        initToolbar();

        Intent intent = getIntent();
        // None of these extras is checked here, so initPwd and type may be null.
        initPwd = intent.getStringExtra("code");
        registerKey = intent.getStringExtra("register_key");
        type = intent.getStringExtra("type");
        platformId = CommonUtils.nullToEmpty(intent.getStringExtra("platform_id"));


        binding.passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    password = s.toString().trim();
                    updateNextButton();
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.passwordEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    confirmPassword = s.toString().trim();
                    updateNextButton();
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public SetPsPresenter createPresenter() {
        return new SetPsPresenter<SetPsView>();
    }

    @Override
    public ActivityForgetNextBinding createBinding() {
        return ActivityForgetNextBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void showSetPs(SetPsBean bean) {
        // The success toast here is the registration one; showSetPsEmpty shows the reset message
        // instead, and both end in finishToLogin.
        showToast(getString(R.string.register_success));
        finishToLogin();
    }

    @Override
    public void showSetPsError(EmptyBean bean) {

    }

    @Override
    public void showSetPsEmpty(EmptyBean bean) {
        showToast(getString(R.string.reset_success));
        finishToLogin();
    }

    @Override
    public void showError(String code, String errorMsg) {
        super.showError(code, errorMsg);
        // The base handling runs first; the message is toasted only when it is non-empty.
        if (StringUtils.isNotEmpty(errorMsg)) {
            showToastDuration(errorMsg, Toast.LENGTH_SHORT, 0);
        }
    }

    /**
     * The filled style is used only when both trimmed values are non-empty; only the background
     * changes, and the click handler does its own checks.
     */
    private void updateNextButton() {
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword)) {
            binding.nextBtn.setBackground(context.getResources().getDrawable(R.drawable.circle_basecolor_48));
        } else {
            binding.nextBtn.setBackground(context.getResources().getDrawable(R.drawable.circle_basecolor_trans_48));
        }
    }


    /**
     * 初始化基础toolbar组件
     */
    private void initToolbar() {
        binding.toolbar.titleTv.setTextColor(context.getResources().getColor(com.obmetia.architect.R.color.white));
        binding.toolbar.titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.toolbar.getRoot().setBackground(getResources().getDrawable(com.obmetia.architect.R.color.white));
        binding.toolbar.backImg.setImageDrawable(getDrawable(com.obmetia.architect.R.drawable.icon_back_b));
    }

}
