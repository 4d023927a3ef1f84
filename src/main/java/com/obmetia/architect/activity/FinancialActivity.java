/*
 * Shows a paged list of financial records under a header row, with pull-to-refresh and load-more.
 * pageIndex tracks the page being requested: refresh resets it to 1 and load-more advances it.
 * Each response from the presenter either replaces the list (page 1) or is appended to it. An
 * empty later page, or a showLoading call, steps the counter back, so the next load-more asks for
 * the same page again.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.FinancialRvAdapter;
import com.obmetia.architect.bean.FinancialBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.FinancialPresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.binding.ActivityFinancialBinding;
import app.ui.view.FinancialView;

import java.util.List;

public class FinancialActivity extends BaseActivity<ActivityFinancialBinding, FinancialPresenter<FinancialView>, FinancialView> implements FinancialView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    FinancialRvAdapter adapter;
    /**
     * 1-based page number; page 1 means replace the list rather than append to it.
     */
    private int pageIndex;

    @Override
    public FinancialPresenter createPresenter() {
        return new FinancialPresenter();
    }

    @Override
    public ActivityFinancialBinding createBinding() {
        return ActivityFinancialBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onPageInit() {
        super.onPageInit();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        adapter = new FinancialRvAdapter(R.layout.financial_item);
        RecyclerView.LayoutManager manager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        addHeaderView();
        // Shown while the adapter has no rows, with the no-data text and icon.
        getEmptyView(adapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
    }

    View headerView;

    private void addHeaderView() {
        // Inflates financial_header with no parent and adds it above the rows.
        headerView = View.inflate(context, R.layout.financial_header, null);
        adapter.addHeaderView(headerView);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        binding.toolbar.titleTv.setText(getString(R.string.mine_other2));
        // The first page is requested as soon as the page is set up.
        loadFirstPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFirstPage();
    }

    /**
     * Resets to page 1 and requests it; always returns false.
     */
    public boolean loadFirstPage() {
        pageIndex = 1;
        requestPage();
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (presenter != null) {
            // An empty list means nothing has loaded yet, so load-more requests page 1 instead of
            // advancing.
            if (adapter.getData().size() != 0) {
                pageIndex++;
                requestPage();
            } else {
                loadFirstPage();
            }
        }
    }

    @Override
    public void showLoading() {
        finishRefreshing(binding.refreshLayout);
        // Stops the refresh and undoes an advance past page 1. For example, a load-more that moved
        // to page 3 returns to 2, so the next load-more asks for 3 again.
        if (pageIndex != 1) {
            pageIndex--;
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
        }
        return false;
    }

    @Override
    public void showFinancial(FinancialBean financialBean) {
        finishRefreshing(binding.refreshLayout);
        // Keeps the response rows in dataList for applyData.
        dataList = financialBean.getData();
        applyData();
    }

    private void applyData() {
        if (pageIndex == 1) {
            // Page 1 with no rows clears the old rows; page 1 with rows replaces the list.
            if (dataList == null || dataList.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                adapter.setNewData(dataList);
            }
        } else {
            // A later page with no rows steps pageIndex back so the same page is asked for next
            // time; otherwise its rows are appended.
            if (dataList == null || dataList.size() == 0) {
                if (pageIndex != 1) {
                    pageIndex--;
                }
            } else {
                adapter.getData().addAll(dataList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void requestPage() {
        // Skips the request when no presenter exists.
        if (presenter != null) {
            ((FinancialPresenter) presenter).loadFinancials(pageIndex);
        }
    }

    List<FinancialBean.DataBean> dataList;
}
