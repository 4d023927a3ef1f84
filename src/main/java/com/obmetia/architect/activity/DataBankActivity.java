/*
 * Shows a paged, searchable list of data-bank entries. initPage sets up the search box and loads
 * page 1. loadData sends the current page and keyword to the presenter, and the result comes back
 * through showDataBank, which hands it to updateList. updateList replaces the list for page 1 and
 * appends for later pages. Pull-to-refresh and the keyboard search action restart at page 1, and
 * load-more moves on a page. A failed or empty later page moves the page counter back. Tapping an
 * item's look_tv opens DataBankDetailActivity with that entry's id.
 */
package com.obmetia.architect.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.adapter.DataBankRvAdapter;
import com.obmetia.architect.bean.DataBankBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.DataBankPresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.binding.DataBankBinding;
import app.ui.view.DataBankView;

import java.util.List;

public class DataBankActivity extends BaseActivity<DataBankBinding, DataBankPresenter<DataBankView>, DataBankView> implements DataBankView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    public DataBankRvAdapter adapter;
    /**
     * 1-based page number. loadFirstPage sets it to 1 and onLoadMore raises it; showLoading or an
     * empty later page lowers it again.
     */
    public int page;//当前页数
    public List<DataBankBean.DataBean> dataList;
    /**
     * It changes on each keystroke but is only used when a load runs, so typing alone does not
     * reload. It stays null until the first text change, so the first load passes null.
     */
    public String keyword;

    @Override
    public void onPageInit() {
        super.onPageInit();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        adapter = new DataBankRvAdapter(R.layout.databank_item);
        // A grid with a single column, so the rows lay out as a plain vertical list.
        MyGridLayoutManager sortlayoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(sortlayoutManager);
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
        // Uses the inherited helper to give the adapter an empty view, with a message and icon,
        // for when the list has no rows.
        getEmptyView(adapter, getString(R.string.data_nothing), R.drawable.icon_order_none);

    }

    private void initSearch() {
        binding.searchLayout.selectLl.setVisibility(View.GONE);
        binding.searchLayout.inputEt.setHint(getString(R.string.dataBank_search_hint));
        binding.searchLayout.inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    keyword = s.toString().trim();
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.searchLayout.inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action reloads. It hides the keyboard and returns true
                // so the action is consumed; other actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        loadFirstPage();
                        return true;
                    } catch (Exception e1) {
                        MyApplication.reportException(e1);
                    }
                }
                return false;
            }
        });
    }


    /**
     * Always returns false; no caller here uses the value.
     */
    public boolean loadFirstPage() {
        page = 1;
        loadData();
        return false;
    }

    private void loadData() {
        // The presenter may not exist yet, in which case the load is skipped quietly.
        if (presenter != null) {
            presenter.loadDataBank(page, keyword);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        super.onClick(v);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int i = view.getId();
        if (i == R.id.look_tv) {//查看
            // The id is read from the adapter's current data, so it matches what is shown even
            // after paging.
            DataBankBean.DataBean dataBean = this.adapter.getData().get(position);
            startActivity(new Intent(context, DataBankDetailActivity.class)
                    .putExtra("id", dataBean.getId()));
        }
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (presenter != null) {
            // If the list is empty, for example after an empty first search, load-more restarts
            // from page 1 instead of asking for page 2.
            if (adapter.getData().size() != 0) {
                page++;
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
        initSearch();
        Intent intent = getIntent();
        setTextValue(binding.toolbar.titleTv, intent.getStringExtra("title"));
        loadFirstPage();
    }

    @Override
    public DataBankPresenter createPresenter() {
        return new DataBankPresenter<>();
    }

    @Override
    public DataBankBinding createBinding() {
        return DataBankBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void showDataBank(DataBankBean data) {
        finishRefreshing(binding.refreshLayout);
        dataList = data.getData();
        updateList();
    }

    @Override
    public void showLoading() {
        // Stops the refresh spinner and undoes the page step. Example: a load-more asks for page
        // 3, and this sets page back to 2, so the next load-more asks for 3 again.
        finishRefreshing(binding.refreshLayout);
        if (page != 1) {
            page--;
        }
    }

    private void updateList() {
        // Page 1 replaces the list. An empty result clears the old rows, so results from an
        // earlier keyword do not stay.
        if (page == 1) {//下拉刷新
            if (dataList == null || dataList.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                adapter.setNewData(dataList);
            }
        } else {//加载更多
            if (dataList == null || dataList.size() == 0) {
                // An empty later page rolls back. Example: page 4 comes back empty, page becomes
                // 3, and the next load-more asks for page 4 again.
                if (page != 1) {
                    page--;
                }
            } else {
                // Later pages are appended in place and the whole list is redrawn.
                adapter.getData().addAll(dataList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initData() {

    }
}
