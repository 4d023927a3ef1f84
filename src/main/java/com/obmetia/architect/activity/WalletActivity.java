/*
 * Shows a wallet screen: a header with the stored balance and a no-data placeholder, above a
 * paged, pull-to-refresh list of wallet entries. Paging is driven by pageIndex: refresh resets it
 * to 1, load-more increments it, and onReload requests that page through loadWalletList.
 * showWalletList ends any refresh or load-more animation, merges the page through refreshList, and
 * shows the placeholder only when the adapter holds no rows. showWalletResult ends the animations
 * and gives back the page that was being loaded.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.WalletRvAdapter;
import com.obmetia.architect.bean.WalletListBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.WalletPresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.core.base.util.ClickUtils;
import app.core.lib.util.SpUtils;
import app.ui.binding.WalletBinding;
import app.util2.DecimalUtils;
import app.ui.view.WalletListView;

import java.util.List;

/**
 * <pre>
 *     desc   : wallet 钱包
 * </pre>
 */
public class WalletActivity extends BaseActivity<WalletBinding, WalletPresenter<WalletListView>, WalletListView> implements WalletListView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {

    /**
     * Most recent page received in showWalletList.
     */
    public List<WalletListBean.ListBean> dataList;
    public WalletRvAdapter adapter;
    public int mode;
    public MyGridLayoutManager layoutManager;
    public MyGridLayoutManager gridLayoutManager;
    /**
     * 1-based page number sent to loadWalletList; page 1 replaces the rows and later pages append.
     */
    public int pageIndex;
    public View headerView;
    /**
     * Both views are found in initHeader. showWalletList toggles emptyView as the no-data
     * placeholder.
     */
    public TextView totalMoneyView;
    public RelativeLayout emptyView;

    /**
     * The header is inflated with no parent and added to the adapter, so it scrolls with the rows.
     * The balance is read through SpUtils under "user" and "money", formatted by formatAmount and
     * prefixed with the currency string. The placeholder starts visible until a non-empty page
     * arrives.
     */
    private void initHeader() {
        View headerView = View.inflate(context, R.layout.wallet_list_header, null);
        totalMoneyView=headerView.findViewById(R.id.totalMoney_tv);
        emptyView=headerView.findViewById(R.id.nothing_rl);
        adapter.addHeaderView(headerView);
        String money = SpUtils.getString(context, "user", "money");
        totalMoneyView.setText(getString(R.string.rmb)+DecimalUtils.formatAmount(money));
        emptyView.setVisibility(View.VISIBLE);

    }

    /**
     * Same merge rule as the task list: page 1 replaces the rows, or clears them when the page is
     * null or empty. An empty later page steps pageIndex back so load-more retries it.
     */
    private void refreshList() {
        if (pageIndex == 1) {
            if (dataList ==null || dataList.size() ==0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                return;
            }
            adapter.setNewData(dataList);
        } else {
            if (dataList==null||dataList.size()==0) {
                if (pageIndex != 1) {
                    pageIndex--;
                }
                return;
            }
            adapter.getData().addAll(dataList);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public WalletPresenter<WalletListView> createPresenter() {
        return new WalletPresenter<>();
    }

    @Override
    public WalletBinding createBinding() {
        return WalletBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void onPageInit() {
        super.onPageInit();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        adapter = new WalletRvAdapter(R.layout.wallet_list_item);
        layoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15); //默认才两条，增加到15条
        adapter.bindToRecyclerView(binding.recyclerView);
        // Child-view taps reach onItemChildClick and row taps reach an empty listener, so neither
        // changes the screen.
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // initHeader adds its view to the adapter, so it must run after the adapter is created
        // above.
        initHeader();
    }

    @Override
    public void showWalletList(WalletListBean walletListBean) {
        // Each finish call is guarded, so only the gesture that is actually in progress is ended.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
        dataList = walletListBean.getList();
        refreshList();
        // This size counts data rows, not the header, so the placeholder reflects whether any
        // wallet entries remain after the merge.
        if(adapter.getData().size()>0){
            emptyView.setVisibility(View.GONE);
        }else{
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWalletResult(String result,String money) {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
        // pageIndex drops by one unless it is already 1, so the next load-more asks for the same
        // page again.
        if (pageIndex != 1) {
            pageIndex--;
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void reloadData() {
        // Resetting to 1 before the base reload makes the next result replace the list.
        pageIndex = 1;
        super.reloadData();
    }
    /**
     * 无参数的获取数据接口
     */
    @Override
    public void onReload() {
        super.onReload();
        // presenter is used without a null check, so it must exist whenever a reload runs.
        presenter.loadWalletList(pageIndex);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        // Repeated taps inside the double-click window of ClickUtils are ignored. Only the toolbar
        // back image is handled, and nothing is passed to the base class.
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        view.getId();
        return false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reloadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request; an empty or failed reply steps it back.
        pageIndex++;
        onReload();
    }


    @Override
    public void onResume() {
        super.onResume();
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
    public void onDestroyWork() throws Exception {
        super.onDestroyWork();
    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        pageIndex = 1;
        // The toolbar title here is a fixed string resource, not an intent extra.
        binding.toolbar.titleTv.setText(getString(R.string.home_itme4));
        reloadData();
    }
}
