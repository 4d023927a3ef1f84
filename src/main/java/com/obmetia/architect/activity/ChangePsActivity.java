/*
 * Lets the user change a password. Three text watchers copy the original, new and repeated entries
 * into fields and tint the commit button. A tap on commit validates what is in the fields and
 * passes it to ChangePsPresenter.changePassword. The EmptyResultView callback showEmpty then
 * stores the new password in SpUtils, shows a toast and closes the screen. The remaining lifecycle
 * overrides only defer to BaseActivity.
 */
package com.obmetia.architect.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.ChangePsPresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.ui.binding.ChangePasswordBinding;
import app.ui.view.EmptyResultView;
import app.util2.StringUtils;
import app.core.base.util.ClickUtils;
import app.core.lib.util.SpUtils;

public class ChangePsActivity extends BaseActivity<ChangePasswordBinding, ChangePsPresenter<EmptyResultView>, EmptyResultView> implements EmptyResultView {
    /**
     * The new-password watcher sets this trimmed, and the commit tap overwrites it untrimmed from
     * the field. showEmpty persists whatever it holds at that moment.
     */
    public String newPassword;
    public String originalPassword;
    public String confirmPassword;

    // Highlights the commit button only when all three fields are filled in
    private void refreshSubmitButton() {
        // TextUtils.isEmpty counts null as empty. Each field stays null until its text is first
        // edited, so the button keeps the transparent background until all three have text.
        if (!TextUtils.isEmpty(originalPassword) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword)) {
            binding.commitTv.setBackground(context.getResources().getDrawable(R.drawable.circle_basecolor_48));
        } else {
            binding.commitTv.setBackground(context.getResources().getDrawable(R.drawable.circle_basecolor_trans_48));
        }
    }

    @Override
    public void onDestroyWork() throws Exception {
        super.onDestroyWork();

    }

    @Override
    public void onPauseWork() throws Exception {
        super.onPauseWork();

    }

    @Override
    public void initData() {

    }

    @Override
    public void handleResume() throws Exception {
        super.handleResume();

    }

    @Override
    public void showEmpty(EmptyBean object) {
        // The value is written under the "user" file and "password" key before the activity
        // closes. It is newPassword as read on the last accepted commit tap.
        SpUtils.putString(context, "user", "password", newPassword);
        showToastDuration(getString(R.string.save_succ), 0, 0);
        closeActivity();
    }

    @Override
    public void onClick(View v) {
        // Does nothing whenever ClickUtils.isDoubleClick() reports true, so a tap it flags cannot
        // send another request.
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.commit_tv:
                // Only the original password is trimmed. An entry made only of spaces becomes
                // empty and is rejected with the original-password hint.
                String originalPsString = binding.originalEt.getText().toString().trim();
                if (StringUtils.isEmpty(originalPsString)) {
                    showToastDuration(getString(R.string.changeps_original_hint), 0, 0);
                    return;
                }
                // The new and repeated passwords are compared untrimmed. "abc " and "abc" count as
                // a mismatch and show the inconformity toast.
                newPassword = binding.newEt.getText().toString();
                String rePassword = binding.againEt.getText().toString();
                // Checks run in order: new present, repeat present, then match. The first one that
                // fails shows its toast and stops the commit.
                if (newPassword.isEmpty()) {
                    showToastDuration(getString(R.string.changeps_new_hint), 0, 0);
                    return;
                } else if (rePassword.isEmpty()) {
                    showToastDuration(getString(R.string.changeps_again_hint), 0, 0);
                    return;
                } else if (!newPassword.equals(rePassword)) {
                    showToastDuration(getString(R.string.hint_password_inconformity), 0, 0);
                    return;
                }
                // Reached only when every check has passed, so rePassword equals newPassword here
                // and the presenter is called once per accepted tap.
                presenter.changePassword(originalPsString, newPassword, rePassword);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        binding.toolbar.titleTv.setText(getString(R.string.setting_changePs_title));
        // Each watcher copies its field, trimmed, into the matching field on every edit and
        // recomputes the button background. Exceptions go to MyApplication.reportException instead
        // of escaping the text callback.
        binding.originalEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    originalPassword = s.toString().trim();
                    refreshSubmitButton();
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.newEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    newPassword = s.toString().trim();
                    refreshSubmitButton();
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.againEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    confirmPassword = s.toString().trim();
                    refreshSubmitButton();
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
    public ChangePsPresenter<EmptyResultView> createPresenter() {
        return new ChangePsPresenter<>();
    }

    @Override
    public ChangePasswordBinding createBinding() {
        return ChangePasswordBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void hideProgress() {

    }
}
