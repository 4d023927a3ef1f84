/*
 * Shows the warehouse menu as a list of entries built from the application's current tab, and
 * opens the matching screen when an entry is tapped. buildMenuItems fills a reused list and pushes
 * it into the adapter. It runs from initView, and again whenever setForceLoad is called with true,
 * so a tab change is picked up. Tapped entries are matched by their title against the same string
 * resources used to build them, after a login check. Refresh and load-more are switched off, and
 * both gestures route to the base reload.
 */
package app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.activity.StepPublishActivity;
import com.obmetia.architect.activity.WarehouseActivity;
import com.obmetia.architect.activity.WarehouseRecordActivity;
import com.obmetia.architect.adapter.WarehouseManageRvAdapter;
import com.obmetia.architect.bean.MineAboutBean;
import com.obmetia.architect.presenter.WarehouseManagePresenter;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseFragment;
import app.dialog.CompanyListDialog;
import app.ui.binding.FragmentWarehouseManageBinding;
import app.ui.view.ConfirmInputView;

import java.util.ArrayList;
import java.util.List;

/**
 * FileName: WarehouseManageFragment
 */
public class WarehouseManageFragment extends BaseFragment<FragmentWarehouseManageBinding, WarehouseManagePresenter, ConfirmInputView>
        implements ConfirmInputView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {

    private WarehouseManageRvAdapter adapter;
    private ArrayList<MineAboutBean> menuItems;
    private MyGridLayoutManager layoutManager;
    private View headerView;

    private List<UserInfoBean.CompaniesBean> companies;
    private CompanyListDialog loader;

    private String selectedTitle;

    /**
     * Tab 3 yields four entries: stock in and stock out (status 0) and the two record entries
     * (status 1). Tab 1 yields only the two record entries. Any other tab gives an empty list.
     * This method dereferences adapter, so it relies on initData having created it.
     */
    private void buildMenuItems() {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        // The same list instance is cleared and refilled, so a rebuild never duplicates entries.
        menuItems.clear();
        if (MyApplication.getCurrentTab() == 3 || MyApplication.getCurrentTab() == 1) {
            if (MyApplication.getCurrentTab() == 3) {
                menuItems.add(new MineAboutBean(getString(R.string.stock_into), R.drawable.stock_into).setStatus(0).setBean(getString(R.string.stock_title)));
                menuItems.add(new MineAboutBean(getString(R.string.stock_out), R.drawable.stock_out).setStatus(0).setBean(getString(R.string.stock_title)));
            }
            menuItems.add(new MineAboutBean(getString(R.string.record_get), R.drawable.record_get).setStatus(1).setBean(getString(R.string.record_title)));
            menuItems.add(new MineAboutBean(getString(R.string.record_back), R.drawable.record_back).setStatus(1).setBean(getString(R.string.record_title)));
        }
        adapter.setNewData(menuItems);
    }

    public static WarehouseManageFragment newInstance() {
        Bundle args = new Bundle();

        WarehouseManageFragment fragment = new WarehouseManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void showConfirmResult(String result, String message) {
        // Hands the refresh layout back to the base class once a confirm result arrives.
        setRefreshLayout(binding.refreshLayout);
    }

    @Override
    public void initView() {
        setNeedLoad(false);
        buildMenuItems();
    }

    @Override
    public void initData() {
        super.initData();
        companies = new ArrayList<>();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Both gestures are disabled even though the listeners are attached. They only fire if
        // something re-enables them, and then both call onVisibleReload.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        adapter = new WarehouseManageRvAdapter(R.layout.warehouse_manage_item);
        layoutManager = new MyGridLayoutManager(context, 1, 1, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemChildClickListener(this);
        setAdapterData(adapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The toolbar gets a white background, a hidden back button and the warehouse title, since
        // this screen is reached without a back step.
        binding.toolbar.getRoot().setBackground(getResources().getDrawable(com.just.agentweb.R.color.white));
        binding.toolbar.backImg.setVisibility(View.GONE);
        binding.toolbar.titleTv.setText(getString(R.string.warehouseManage_title));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public FragmentWarehouseManageBinding createBinding() {
        return FragmentWarehouseManageBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public WarehouseManagePresenter createPresenter() {
        return new WarehouseManagePresenter();
    }

    @Override
    public void setForceLoad(boolean forceLoad) {
        super.setForceLoad(forceLoad);
        // Only a forced load rebuilds the menu, so that it follows the current tab.
        if (forceLoad) {
            buildMenuItems();
        }
    }

    private void onEmptyAction() {

    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.total:
                // The action depends on the entry's title, not its position, because which entries
                // exist varies by tab. A title that matches none of the four strings does nothing.
                String title = this.adapter.getData().get(position).getTitle();
                // If checkLogin returns false, no screen is opened.
                if (checkLogin()) {
                    if (getString(R.string.stock_into).equals(title)) {
                        startActivity(new Intent(context, WarehouseActivity.class).putExtra("title", title));
                    } else if (getString(R.string.stock_out).equals(title)) {
                        startActivity(new Intent(context, StepPublishActivity.class).putExtra("title", title));
                    } else if (getString(R.string.record_get).equals(title)) {
                        // Both record entries open the same record screen. The title extra is what
                        // tells that screen which record to show.
                        startActivity(new Intent(context, WarehouseRecordActivity.class).putExtra("title", title));
                    } else if (getString(R.string.record_back).equals(title)) {
                        startActivity(new Intent(context, WarehouseRecordActivity.class).putExtra("title", title));
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onVisibleReload();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onVisibleReload();
    }

    @Override
    public void onPrepare() throws Exception {
        super.onPrepare();
    }

    @Override
    public void reload() {
        onEmptyAction();
    }
}
