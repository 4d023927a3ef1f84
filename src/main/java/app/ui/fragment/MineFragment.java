/*
 * Builds the personal tab: a profile header, plus a menu list whose entries open data, finance,
 * join and settings screens. refreshProfile is run from onPrepare and from setForceLoad(true).
 * When no authorization is stored it shows a not-logged-in label; otherwise it rebuilds the menu
 * and asks the presenter for user info, which comes back through showUserInfo. updateMenuItems
 * builds the menu once and then only adds or removes the second entry when the current tab
 * changes. Menu taps are routed by the tag string on each row.
 */
package app.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.activity.DataManageActivity;
import com.obmetia.architect.activity.FinancialActivity;
import com.obmetia.architect.activity.JoinListActivity;
import com.obmetia.architect.activity.LoginActivity;
import com.obmetia.architect.activity.PersonSettingActivity;
import com.obmetia.architect.activity.SettingActivity;
import com.obmetia.architect.adapter.MineAboutAdapter;
import com.obmetia.architect.bean.MineAboutBean;
import com.obmetia.architect.presenter.MinePresenter;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseFragment;
import app.ui.binding.MineFragmentBinding;
import app.ui.view.BaseEmptyDetailView;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.core.lib.util.ActivityUtils;
import app.core.base.util.ClickUtils;

import java.util.ArrayList;

public class MineFragment extends
        BaseFragment<MineFragmentBinding, MinePresenter<BaseEmptyDetailView>, BaseEmptyDetailView>
        implements BaseEmptyDetailView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {

    /**
     * Observes this fragment's lifecycle once initAboutList registers it.
     */
    public MineAboutAdapter aboutAdapter;
    /**
     * Number that dialPhone uses after the permission callback; it is never assigned here, so it
     * remains null unless set from outside.
     */
    public String phoneNumber;
    public UserInfoBean userInfo;

    public ArrayList<MineAboutBean> menuItems;

    public MineFragment() {
    }

    /** Creates a new fragment instance for the mine tab. */
    public static MineFragment newInstance() {
        // Arguments are an empty Bundle; nothing is read from them.
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        ActivityUtils.hideSoftInput(activity);
        binding.headerLl.setOnClickListener(this);
        binding.toolbar.getRoot().setBackground(null);
    }

    /**
     * The adapter must be created before updateMenuItems, which returns early while aboutAdapter
     * is null.
     */
    @Override
    public void initListener() {
        binding.toolbar.titleTv.setText(getString(R.string.me));
        binding.toolbar.backImg.setVisibility(View.GONE);
        initAboutList();
        updateMenuItems();
        binding.headerLl.setOnClickListener(this);
    }

    private void initAboutList() {
        aboutAdapter = new MineAboutAdapter(R.layout.mine_aboutrv_item);
        MyGridLayoutManager mGridLayoutmanager = new MyGridLayoutManager(context, 1,
                GridLayoutManager.VERTICAL, false);
        binding.mineItemAboutLiveRv.setLayoutManager(mGridLayoutmanager);
        binding.mineItemAboutLiveRv.setHasFixedSize(true);
        binding.mineItemAboutLiveRv.setNestedScrollingEnabled(false);
        binding.mineItemAboutLiveRv.setItemViewCacheSize(15);
        aboutAdapter.bindToRecyclerView(binding.mineItemAboutLiveRv);
        aboutAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(aboutAdapter);
    }

    /**
     * Only a true value reloads the profile; false just passes through to the base class.
     */
    @Override
    public void setForceLoad(boolean forceLoad) {
        super.setForceLoad(forceLoad);
        if (forceLoad) {
            refreshProfile();
        }
    }

    /**
     * Without authorization, the menu and the previous user info are left as they are, and the tag
     * row is hidden.
     */
    private void refreshProfile() {
        if (StringUtils.isEmpty(MyApplication.getAuthorization())) {
            binding.nicknameTv.setText(getString(R.string.withoutLogin));
            binding.tagLl.setVisibility(View.GONE);
        } else {
            updateMenuItems();
            if (presenter != null) {
                presenter.fetchUserInfo();
            }
        }
    }

    /**
     * The first build gives three entries, or four when the current tab is 1, with mine_other2
     * second. Later calls only fix the second slot: on a change away from tab 1, [o1, o2, o3, o4]
     * becomes [o1, o3, o4], and on a change back o2 is inserted at index 1 again.
     */
    private void updateMenuItems() {
        if (aboutAdapter == null) {
            return;
        }
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        if (menuItems.size() == 0) {
            menuItems.add(new MineAboutBean(getString(R.string.mine_other1), R.drawable.icon_my_01));
            if (MyApplication.getCurrentTab() == 1) {
                menuItems.add(
                        new MineAboutBean(getString(R.string.mine_other2), R.drawable.icon_my_02));
            }
            menuItems.add(new MineAboutBean(getString(R.string.mine_other3), R.drawable.icon_my_03));
            menuItems.add(new MineAboutBean(getString(R.string.mine_other4), R.drawable.icon_my_04));
        } else if (menuItems.size() >= 2) {
            String secondVal = menuItems.get(1).getTitle();
            if (MyApplication.getCurrentTab() == 1) {
                if (!getString(R.string.mine_other2).equals(secondVal)) {
                    menuItems.add(1, new MineAboutBean(getString(R.string.mine_other2),
                            R.drawable.icon_my_02));
                }
            } else {
                if (getString(R.string.mine_other2).equals(secondVal)) {
                    menuItems.remove(1);
                }
            }
        }
        aboutAdapter.setNewData(menuItems);
    }

    @Override
    public void onPrepare() throws Exception {
        refreshProfile();
    }

    @Override
    public void showUserInfo(UserInfoBean data) {
        super.showUserInfo(data);
        userInfo = data;
        com.bumptech.glide.Glide.with(context)
                .load(CommonUtils.nullToEmpty(data.getAvatar()))
                .into(binding.headIv);
        binding.tagLl.setVisibility(View.VISIBLE);
        binding.nicknameTv.setText(CommonUtils.nullToEmpty(data.getName()));
        binding.hintTv.setText(CommonUtils.nullToEmpty(data.getMobile()));
    }

    @Override
    public MinePresenter<BaseEmptyDetailView> createPresenter() {
        return new MinePresenter<>();
    }

    @Override
    public MineFragmentBinding createBinding() {
        return MineFragmentBinding.inflate(LayoutInflater.from(context));
    }

    public MineFragment getFragment() {
        return this;
    }

    /**
     * Always returns false and loads nothing, so a pull-to-refresh leaves the profile unchanged.
     */
    @Override
    public boolean refreshData() {
        return false;
    }

    @Override
    public void afterInit() {

    }

    @Override
    public void beforeDestroy() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onClick(View v) {
        // Quick repeated taps are dropped, so the login or settings screen opens only once.
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.header_ll:
                // A logged-in user goes to the personal settings screen; otherwise the login
                // screen opens.
                if (StringUtils.isNotEmpty(MyApplication.getAuthorization())) {
                    openActivity(PersonSettingActivity.class, null);
                } else {
                    openActivity(LoginActivity.class, null);
                }
                break;
        }
    }

    public void dismissKeyboard() {
        ActivityUtils.hideSoftInput(getActivity());
    }

    // 列表监听
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        String title = "";
        switch (view.getId()) {
            case R.id.aboutTotal_ll:
                // The row's tag holds its menu title; a missing tag or a tag that is not a String
                // is ignored. Titles are compared with the same strings updateMenuItems used to
                // build the list.
                Object tag = view.getTag();
                if (tag == null || !(tag instanceof String)) {
                    return false;
                }
                title = (String) tag;
                if (getString(R.string.mine_other1).equals(title)) {
                    startActivity(new Intent(context, DataManageActivity.class));
                }
                else if (getString(R.string.mine_other2).equals(title)) {
                    startActivity(new Intent(context, FinancialActivity.class));
                }
                else if (getString(R.string.mine_other3).equals(title)) {
                    startActivity(new Intent(context, JoinListActivity.class));
                }
                else if (getString(R.string.mine_other4).equals(title)) {
                    openActivity(SettingActivity.class, null);
                }
                break;
        }
        return false;
    }

    // 权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // Shows a toast when the first permission was denied; otherwise, including when the
        // permissions array is empty, it opens the dialer with phoneNumber.
        if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(context, "请允许拨号权限后重试", Toast.LENGTH_SHORT).show();
        } else {
            dialPhone(phoneNumber);
        }
    }

    // 拨号
    public void dialPhone(String phone) {
        try {
            // ACTION_DIAL only fills in the number in the dialer and does not place the call. Any
            // failure, such as no app handling the intent, is passed to
            // MyApplication.reportException instead of crashing.
            Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void lazyLoad() throws Exception {
    }
}
