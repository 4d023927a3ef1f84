/*
 * Hosts the four main tabs: the home, approval, warehouse and mine fragments share one container,
 * and tapping a radio button shows one of them and hides the rest. initPage adds every fragment in
 * a single transaction, marks all but the first as not needing load, wires the radio group to
 * switchTab, and queues message 1 so the handler opens tab 0. switchTab loads a fragment's data
 * the first time it is shown and refreshes user info on the home tab when an authorization is set.
 * The back key sends the user to the launcher instead of closing the activity.
 */
package com.obmetia.architect.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.CompanyShowBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import app.base.BaseFragment;
import app.base.IView;
import app.ui.binding.ActivityMainBinding;
import app.ui.fragment.ApprovalFragment;
import app.ui.fragment.HomeFragment;
import app.ui.fragment.MineFragment;
import app.ui.fragment.WarehouseManageFragment;
import app.util2.StringUtils;
import app.core.lib.handler.MessageHandler;
import app.core.lib.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter, IView> implements IView {

    /**
     * Message 1, queued at the end of initPage, selects the home tab; exceptions are reported
     * rather than thrown.
     */
    private MessageHandler messageHandler = new MessageHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            try {
                if (msg.what == 1) {
                    switchTab(0, -1);
                }
            } catch (Exception e) {
                MyApplication.reportException(e);
            }
            return false;
        }
    });

    /**
     * Positions 0 to 3 must match the fragment indexes used by switchTab and checkTab.
     */
    private void initTabButtons() {
        tabButtons = new RadioButton[4];
        tabButtons[0] = binding.homeRb;
        tabButtons[1] = binding.orderRb;
        tabButtons[2] = binding.libraryRb;
        tabButtons[3] = binding.meRb;
        for (RadioButton rb : tabButtons) {
            // Index 1 of the compound drawables is the top icon, which setTabIcon resizes.
            setTabIcon(rb.getCompoundDrawables()[1], rb);
        }
    }

    private RadioButton[] tabButtons;

    @Override
    public void onStart() {

        super.onStart();
        ActivityUtils.onActivityStart(this);
    }

    @Override
    public void onDestroyWork() throws Exception {

        super.onDestroyWork();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPauseWork() throws Exception {

        super.onPauseWork();

    }

    @Override
    public void handleResume() throws Exception {

        super.handleResume();
        // Before initPage, fragments is null; after it, the shown fragment is told the page
        // resumed.
        if (fragments != null)
            fragments.get(currentIndex).onPrepare();

    }

    /**
     * Indexes 0 to 3 hold home, approval, warehouse and mine, in the order added.
     */
    ArrayList<BaseFragment> fragments;

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter();
    }

    /**
     * Set only to the home fragment in initPage; progress calls are forwarded to it alone.
     */
    private HomeFragment currentFragment;
    /**
     * Index of the shown fragment, set in showFragment; starts at 0.
     */
    private int currentIndex;

    FragmentManager fragmentManager;

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public void initPage() throws Exception {

        super.initPage();
        fragments = new ArrayList<>();
        currentFragment = HomeFragment.newInstance();
        fragments.add(currentFragment);
        fragments.add(ApprovalFragment.newInstance());
        fragments.add(WarehouseManageFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment fragment = fragments.get(i);
            // Fragment 0 keeps its load flag; the others load only when first shown through
            // switchTab.
            if (i != 0) {
                fragment.setNeedLoad(false);
            }
            transaction.add(R.id.replace_fl, fragment);
        }
        transaction.commit();
        initTabButtons();
        // Each button maps to its fragment index; the -1 subIndex is passed through, and switchTab
        // does not read it.
        binding.switchRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, final int checkedId) {
                try {
                    switch (group.getCheckedRadioButtonId()) {
                        case R.id.home_rb:
                            switchTab(0, -1);
                            HomeFragment homeFragment = (HomeFragment) fragments.get(0);
                            break;
                        case R.id.order_rb:
                            switchTab(1, -1);
                            break;
                        case R.id.library_rb:
                            switchTab(2, -1);
                            break;
                        case R.id.me_rb:
                            switchTab(3, -1);
                            break;
                    }
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }
            }
        });
        // Message 1 is handled above by switchTab(0, -1), which shows home and hides the other
        // three.
        messageHandler.sendDelayed(1, 50);

    }

    @Override
    public void initData() {

    }

    @Override
    public void showProgress(String tip, String requestTag) {

        super.showProgress(tip, requestTag);
        if (currentFragment != null) {
            currentFragment.showProgress(tip, requestTag);
        }
    }

    @Override
    public void showUserInfo(UserInfoBean data) {

        super.showUserInfo(data);

        // Only the home fragment receives user info, and only once fragments exists.
        if (fragments != null && fragments.size() > currentIndex) {
            fragments.get(0).showUserInfo(data);
        }
    }

    @Override
    public void refresh() {
        super.refresh();

    }

    /**
     * Shows the fragment first, then loads it once: a fragment marked not needing load is flipped
     * to true and loadData runs, so later visits skip loading. Example: the first tap on tab 2
     * loads the warehouse fragment, a second tap does not.
     */
    public void switchTab(int index, int subIndex) {

        showFragment(index, fragments, fragmentManager);
        final BaseFragment fragment = fragments.get(index);
        if (!fragment.isNeedLoad()) {
            fragment.setNeedLoad(true);
            fragment.loadData();
        }
        // Home refreshes user info on each switch when an authorization string is present.
        if (index == 0 && StringUtils.isNotEmpty(MyApplication.getAuthorization())) {
            presenter.fetchUserInfo();
        }
    }

    /**
     * Checking the button fires the radio group listener, which calls switchTab for that index.
     */
    public void checkTab(final int index) {
        tabButtons[index].setChecked(true);
    }

    @Override
    public ActivityMainBinding createBinding() {

        return ActivityMainBinding.inflate(LayoutInflater.from(context));
    }

    public void showCompanyModules(CompanyShowBean companyModules) {
        companyModules.getModules().getApproval();
    }

    @Override
    public void onClick(View v) {

    }

    private void setTabIcon(Drawable drawable, RadioButton rb) {
        // Gives a square size of 40 AutoSize units; setCompoundDrawables uses the bounds already
        // set and does not size the drawable itself.
        drawable.setBounds(new Rect(0, 0, AutoSizeUtils.mm2px(context,40f), AutoSizeUtils.mm2px(context,40f)));
        rb.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the home screen in a new task and leaves this activity alive; if that start
        // throws, default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                return true;
            } catch (Exception ignored) {

            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The chosen fragment gets forceLoad true and is shown; every other gets false and is hidden.
     * commitAllowingStateLoss lets this run after state is saved, at the cost of the change
     * possibly being lost on restore.
     */
    private void showFragment(int index, final List<BaseFragment> fragments, FragmentManager mFragmentManager) {
        currentIndex = index;
        final FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment fragment = fragments.get(i);
            if (i == index) {
                fragment.setForceLoad(true);
                transaction.show(fragment);
            } else {
                fragment.setForceLoad(false);
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
