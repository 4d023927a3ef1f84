/*
 * Settings screen that routes taps to the legal pages, the upgrade check, the password change, the
 * profile, cache clearing, account removal and logout. initPage fills the version label from the
 * package manager and the cache label from CacheUtils. Cache clearing, logout and account removal
 * share one inherited dialog, which is created when null and restyled with a new OK listener on
 * each show. Only account removal goes through the presenter, whose answer arrives in
 * showManualEmpty or showManualResult; logout and cache clearing act locally.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.SettingPresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.tencent.bugly.beta.Beta;

import app.core.base.cache.CacheUtils;
import app.core.base.util.ClickUtils;
import app.ui.binding.SettingBinding;
import app.ui.dialog.CommonDialog;
import app.ui.view.ManualView;

public class SettingActivity extends BaseActivity<SettingBinding, SettingPresenter<ManualView>, ManualView> implements ManualView {

    /**
     * Filled once in initPage from the installed package and shown in the version label.
     */
    public String versionName;

    @Override
    public void onDestroyWork() throws Exception {
        super.onDestroyWork();

    }

    @Override
    public void onPauseWork() throws Exception {
        super.onPauseWork();

    }

    @Override
    public void handleResume() throws Exception {
        super.handleResume();

    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils treats as a quick repeat are dropped, so a fast double tap does not
        // open two screens or dialogs.
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            // Both legal pages open the same SinglePageActivity; the type extra picks the page and
            // title sets its heading.
            case R.id.serve_ll:
                //跳转到服务协议
                startActivity(new Intent(context, SinglePageActivity.class)
                        .putExtra("type", getString(R.string.singlePage_type1))
                        .putExtra("title", getString(R.string.service_ag)));
                break;
            case R.id.declare_ll:
                //跳转到隐私
                startActivity(new Intent(context, SinglePageActivity.class)
                        .putExtra("type", getString(R.string.singlePage_type2))
                        .putExtra("title", getString(R.string.service_pri)));
                break;
            // When no upgrade info is available the user gets only a toast; otherwise
            // Beta.checkUpgrade runs the check.
            case R.id.update_ll:
                //点击升级
                if (Beta.getUpgradeInfo() == null) {
                    showToastDuration(getString(R.string.update_no_hint), Toast.LENGTH_SHORT, 0);
                    return;
                }
                Beta.checkUpgrade();
                break;
            case R.id.changePs_ll:
                //跳转到更改密码界面
                startActivityWithExtras(ChangePsActivity.class, null);
                break;
            case R.id.clearCache_ll:
                //点击了清除缓存
                showClearCacheDialog();
                break;
            case R.id.unRegist_ll:
                //点击了注销
                showUnregisterDialog();
                break;
            case R.id.exit_tv:
                //退出登录
                showLogoutDialog();
                break;
            case R.id.person_ll:
                //跳转到个人中心
                startActivityWithExtras(PersonSettingActivity.class, null);
                break;
            case R.id.back_img:
                //返回
                closeActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, and it propagates out of
     * initPage.
     */
    private String readVersionName() throws Exception {
        PackageManager pm = getPackageManager();
        PackageInfo pInfo = pm.getPackageInfo(getPackageName(), 0);
        String versionName = pInfo.versionName;
        return versionName;
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        TextView titleLabel = binding.toolbar.titleTv;

        titleLabel.setText(getString(R.string.setting_title));

        versionName = readVersionName();
        TextView versionMark = binding.versionLabel;
        versionMark.setText(versionName);
        TextView cacheText = binding.cacheLabel;
        // Shows the size text from CacheUtils; the clear-cache dialog appends this label to its
        // message.
        cacheText.setText(CacheUtils.getTotalCacheSize(context));

    }

    @Override
    public void initData() {

    }


    @Override
    public SettingPresenter<ManualView> createPresenter() {
        return new SettingPresenter<ManualView>();
    }

    @Override
    public SettingBinding createBinding() {
        return SettingBinding.inflate(LayoutInflater.from(context));
    }

    /**
     * 清除缓存确认对话框
     */
    public CommonDialog showClearCacheDialog() {
        // All three dialog builders set the inherited lastDialogType to -1 before showing.
        lastDialogType = -1;
        // One dialog instance serves all three confirmations, so each builder sets the title, text
        // styles, button labels and OK listener again on every show.
        if (dialog == null) {
            dialog = new CommonDialog(SettingActivity.this, R.style.MyDialog);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTextStyles(26, R.color.login_dialog_title, 0, 22, R.color.login_dialog_otherTitle, 0);
        dialog.setTitle(getString(R.string.setting_cachehint_title));
        dialog.setContent(getString(R.string.setting_cachehint_content) + binding.cacheLabel.getText());
        dialog.getOkView().setText(getString(R.string.confirm));
        dialog.getCancelView().setText(getString(R.string.cancel));
        dialog.getOkView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CacheUtils.clearCache(context);
                // The label is set to a fixed "0K" text instead of being read again from
                // CacheUtils.
                binding.cacheLabel.setText("0K");
            }
        });
        return dialog;
    }

    /**
     * 退出登录确认对话框
     */
    public CommonDialog showLogoutDialog() {
        lastDialogType = -1;
        if (dialog == null) {
            dialog = new CommonDialog(SettingActivity.this, R.style.MyDialog);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTextStyles(32, R.color.base_black, 0, 0.f, R.color.login_dialog_otherTitle, View.GONE);
        dialog.setTitle(getString(R.string.setting_loginOut));
        dialog.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dialog.getOkView().setText(getString(R.string.confirm));
        dialog.getOkView().setTextColor(context.getResources().getColor(R.color.baseColor));
        dialog.getCancelView().setText(getString(R.string.cancel));
        dialog.getCancelView().setTextColor(context.getResources().getColor(R.color.base_black));
        dialog.getOkView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout runs locally through MyApplication.logout; no presenter call is made.
                dialog.dismiss();
                //点击了退出登录
                MyApplication.logout();
            }
        });
        return dialog;
    }

    @Override
    public void showManualResult(String code, String message) {
        // An authentication-failure code still ends in logout; any other failure only shows the
        // exit-failed toast.
        if (getString(R.string.authentication_failure).equals(code)) {
            MyApplication.logout();
        } else {
            showToastDuration(MyApplication.getContext().getString(R.string.exit_login_fail), Toast.LENGTH_SHORT, 0);
        }
    }

    @Override
    public void showManualEmpty(EmptyBean bean) {
        // Success path of account removal: a toast, then logout.
        showToast(getString(R.string.operate_success));
        MyApplication.logout();
    }

    /**
     * 注销账号
     */
    public CommonDialog showUnregisterDialog() {
        lastDialogType = -1;
        if (dialog == null) {
            dialog = new CommonDialog(SettingActivity.this, R.style.MyDialog);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTextStyles(32, R.color.base_black, 0, 0.f, R.color.login_dialog_otherTitle, View.GONE);
        dialog.setTitle(getString(R.string.setting_unRegist));
        dialog.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dialog.getOkView().setText(getString(R.string.confirm));
        dialog.getOkView().setTextColor(context.getResources().getColor(R.color.baseColor));
        dialog.getCancelView().setText(getString(R.string.cancel));
        dialog.getCancelView().setTextColor(context.getResources().getColor(R.color.base_black));
        dialog.getOkView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only presenter call on this screen; its answer is handled by showManualEmpty
                // or showManualResult.
                dialog.dismiss();
                //点击了注销账号按钮
                presenter.loadSettings();
            }
        });
        return dialog;
    }
}
