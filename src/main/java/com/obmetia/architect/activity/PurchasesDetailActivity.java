/*
 * Shows the detail lines of one purchase order, which the presenter fetches page by page for the
 * "id" extra. initPage reads the id and requests page 1. The presenter answers through
 * showPurchasesDetail, and refreshList then either replaces the rows (page 1) or appends them.
 * Pull-to-refresh and load-more are both switched off, so the refresh and load-more callbacks run
 * only if those are enabled again. pageNo is shared by every path, and an empty later page or a
 * showLoading call steps it back one page.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.PurchasesDetailRvAdapter;
import com.obmetia.architect.bean.PurchasesDetailBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.PurchasesDetailPresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.binding.PurchasesDetailBinding;
import app.ui.view.PurchasesDetailView;

import java.util.List;

/**
 * 采购单 - 详情
 */
public class PurchasesDetailActivity extends BaseActivity<PurchasesDetailBinding, PurchasesDetailPresenter<PurchasesDetailView>, PurchasesDetailView>
        implements OnRefreshLoadMoreListener, PurchasesDetailView, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Rows from the most recent response, consumed by refreshList.
     */
    public List<PurchasesDetailBean.ListBean> items;
    public PurchasesDetailRvAdapter adapter;

    /**
     * 1-based page number sent with each request.
     */
    public int pageNo;
    /**
     * Order id from the "id" extra; -1 when the extra is absent.
     */
    public int detailId;


    @Override
    public void onPageInit() {
        super.onPageInit();

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Both gestures are disabled, so onLoadMore and onRefresh stay idle unless re-enabled.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);

        adapter = new PurchasesDetailRvAdapter(R.layout.purchases_detail_item);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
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
        //默认显示
        getEmptyView(adapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
        addHeader();
    }


    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    /**
     * 添加头部
     */
    private void addHeader() {
        View header = View.inflate(context, R.layout.purchases_detail_header, null);
        adapter.addHeaderView(header);
    }

    /**
     * Resets paging to page 1 before requesting, and always returns false.
     */
    public boolean loadFirstPage() {
        pageNo = 1;
        loadData();
        return false;
    }

    @Override
    public void showPurchasesDetail(PurchasesDetailBean info) {
        // Stops any refresh or load-more animation before applying the new rows.
        finishRefreshing(binding.refreshLayout);
        items = info.getList();
        refreshList();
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
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (null != presenter) {
            // With rows already shown, the next page is requested; with none, loading restarts
            // from page 1 instead.
            if (adapter.getData().size() != 0) {
                pageNo++;
                loadData();
            } else {
                loadFirstPage();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFirstPage();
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

        // The title is fixed from resources here, not taken from the intent.
        detailId = getIntent().getIntExtra("id", -1);
        binding.toolbar.titleTv.setText(getString(R.string.purchasesDetail_title));

        // Issues the first request as soon as the page is set up.
        loadFirstPage();
    }

    private void loadData() {
        // Requests are skipped while no presenter exists.
        if (null != presenter) {
            presenter.loadPurchasesDetail(pageNo, detailId);
        }
    }

    @Override
    public void initData() {

    }


    @Override
    public PurchasesDetailPresenter createPresenter() {
        return new PurchasesDetailPresenter();
    }

    @Override
    public PurchasesDetailBinding createBinding() {
        return PurchasesDetailBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * Page 1 replaces the adapter data, and an empty page 1 clears it. A later page is appended;
     * if it is empty, pageNo steps back, so pageNo 3 returning nothing becomes 2 and the next
     * load-more asks for 3 again.
     */
    private void refreshList() {
        if (pageNo == 1) {
            if (null == items || items.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                adapter.setNewData(items);
            }
        } else {
            if (null == items || items.size() == 0) {
                if (pageNo != 1) {
                    pageNo--;
                }
                return;
            } else {
                adapter.getData().addAll(items);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Ends the refresh animation and, past page 1, rolls pageNo back the same way an empty page
     * does.
     */
    @Override
    public void showLoading() {
        finishRefreshing(binding.refreshLayout);
        if (pageNo != 1) {
            pageNo--;
        }
    }
}
