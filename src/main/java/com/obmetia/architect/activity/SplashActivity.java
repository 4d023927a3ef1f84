/*
 * Splash screen that forwards to either the main screen or the login screen. initPage first closes
 * the activity when it was relaunched from the launcher while it is not the task root; otherwise
 * it queues message 2 on delayHandler. That handler picks MainActivity when an authorization value
 * is stored and LoginActivity otherwise, switches without animation and closes the splash.
 * releaseHandler drops any pending messages so no screen opens after release.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.SplashPresenter;

import app.ui.binding.SplashBinding;
import app.util2.StringUtils;
import app.ui.view.BaseEmptyListView;
import app.core.lib.handler.MessageHandler;
import app.core.lib.util.ActivityUtils;

public class SplashActivity extends BaseActivity<SplashBinding, SplashPresenter<BaseEmptyListView>, BaseEmptyListView>
        implements BaseEmptyListView {

    @Override
    public void onStart() {
        super.onStart();
        // Applied on every onStart, so the status bar is set again after the splash returns from
        // the background.
        ActivityUtils.setStatusBar(this);
    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
        // Passing null drops every pending message and callback, so a queued message 2 cannot open
        // a screen after release.
        if (delayHandler != null) delayHandler.removeCallbacksAndMessages((Object) null);
    }

    @Override
    public void initData() {

    }

    public MessageHandler delayHandler = new MessageHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                // Only message 2 navigates; others are ignored, and false is returned either way.
                if (msg.what == 2) {
                    // A non-empty authorization goes to the main screen; a null or empty one goes
                    // to login.
                    if (StringUtils.isNotEmpty(MyApplication.getAuthorization()))
                        startActivityWithExtras(MainActivity.class, null);
                    else
                        startActivityWithExtras(LoginActivity.class, null);
                    // Zero animations make the switch from the splash instant.
                    overridePendingTransition(0, 0);
                    closeActivity();
                }
            } catch (Exception e) {
                // A failure while starting a screen is reported instead of crashing the splash.
                MyApplication.reportException(e);
            }
            return false;
        }
    });

    @Override
    public void initPage() throws Exception {
        super.initPage();
        // Launched again from the launcher while the app is already running: just close.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // Both the launcher category and the MAIN action must match; other intents still
                // run the splash.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    closeActivity();
                    return;
                }
            }
        }
        // Navigation always goes through the handler, so it runs after initPage has returned.
        delayHandler.sendDelayed(2, 0);
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public SplashBinding createBinding() {
        return SplashBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void onClick(View view) {

    }

}
