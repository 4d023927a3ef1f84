/*
 * Lists warnings in a paged, pull-to-refresh list. pageIndex, counted from 1, is the state every
 * path shares. initPage and reloadData reset it to 1, load-more increments it, and onReload asks
 * the presenter for that page. A page that arrives goes through showWaring, which stops any
 * running refresh or load-more indicator and merges the page into the adapter through refreshList.
 * A failure goes through showWaringResult, which stops the indicators and steps pageIndex back, so
 * the next load-more asks for the same page again.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.WarningRvAdapter;
import com.obmetia.architect.bean.WaringBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.WarningPresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.core.base.util.ClickUtils;
import app.ui.binding.ActivityWarningBinding;
import app.ui.view.WaringView;

import java.util.List;

public class WarningActivity extends BaseActivity<ActivityWarningBinding, WarningPresenter<WaringView>, WaringView>
        implements WaringView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {
    /**
     * Page number of the last request. It is never lowered below 1 by the step-back paths.
     */
    public int pageIndex;
    public MyGridLayoutManager layoutManager;
    public View emptyView;
    public WarningRvAdapter warningAdapter;
    public MyGridLayoutManager gridManager;
    public int pageCount;
    /**
     * Last page delivered by the presenter. It is read only by refreshList.
     */
    public List<WaringBean.ListBean> warningList;

    public TextView titleView;

    @Override
    public ActivityWarningBinding createBinding() {
        return ActivityWarningBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
    }

    @Override
    public WarningPresenter<WaringView> createPresenter() {
        return new WarningPresenter<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onPageInit() {
        super.onPageInit();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        warningAdapter = new WarningRvAdapter(R.layout.warning_list_item);
        gridManager = new MyGridLayoutManager(context, 1, 1, false);
        binding.recyclerView.setLayoutManager(gridManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);
        // The adapter is attached to the recycler view before its listeners and its empty view are
        // set.
        warningAdapter.bindToRecyclerView(binding.recyclerView);
        warningAdapter.setOnItemChildClickListener(this);
        warningAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Passes the no-data text and icon to getEmptyView for this adapter.
        getEmptyView(warningAdapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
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
    public void handleResume() throws Exception {
        super.handleResume();
    }

    @Override
    public void reloadData() {
        // Resets to page 1 before the base handling, so a pull-to-refresh starts the list over
        // instead of continuing from the current page.
        pageIndex = 1;
        super.reloadData();
    }

    @Override
    public void onReload() {
        super.onReload();
        // Requests whatever pageIndex holds at call time, so callers must set pageIndex before
        // calling this.
        presenter.loadWarnings(pageIndex);
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        pageIndex = 1;
        binding.toolbarBinding.titleTv.setText(getString(R.string.mine_about4));
        // initPage already set pageIndex to 1; reloadData sets it again before the first load.
        reloadData();
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int i = view.getId();
        return false;
    }

    /**
     * Page 1 replaces the adapter contents: it clears them when the page is null or empty and
     * otherwise sets the new list. Later pages are appended. An empty later page steps pageIndex
     * back; for example, an empty page 3 leaves pageIndex at 2, so the next load-more requests
     * page 3 again.
     */
    private void refreshList() {
        if (pageIndex == 1) {
            if (warningList == null || warningList.size() == 0) {
                warningAdapter.getData().clear();
                warningAdapter.notifyDataSetChanged();
            } else {
                warningAdapter.setNewData(warningList);
            }
        } else {
            if (warningList == null || warningList.size() == 0) {
                if (pageIndex != 1) {
                    pageIndex--;
                }
            } else {
                warningAdapter.getData().addAll(warningList);
                warningAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores the click when ClickUtils reports a double click, so a quick second tap on back
        // does nothing.
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.back_img) {
            closeActivity();
        }
    }

    @Override
    public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
        reloadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before onReload so the request asks for the next page and not the one
        // already shown.
        pageIndex++;
        onReload();
    }

    @Override
    public void showWaring(WaringBean bean) {
        // Ends whichever indicator started this load, refresh or load-more, before the list
        // changes.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
        warningList = bean.getList();
        refreshList();
    }

    @Override
    public void showWaringResult(String type, String msg) {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
        // A failed later page is rolled back so it is retried; for example, a failure on page 4
        // leaves pageIndex at 3. A failed page 1 leaves pageIndex at 1.
        if (pageIndex != 1) {
            pageIndex--;
        }
    }
}
