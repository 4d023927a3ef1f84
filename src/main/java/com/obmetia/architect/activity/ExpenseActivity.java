/*
 * Shows a paged list of expense records with pull-to-refresh and load-more. loadFirstPage resets
 * page to 1 and asks presenter.loadExpenses for it. The reply comes to showExpense, whose
 * updateList either replaces the list (page 1) or appends to it. When a page comes back empty, or
 * showLoading is called, page is stepped back so the next load-more asks for the same page again.
 * The commit button opens ExpenseCreateActivity, and a result code of 1 reloads from page 1.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.adapter.ExpenseRvAdapter;
import com.obmetia.architect.bean.ExpenseBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.ExpensePresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.binding.ActivityExpenseBinding;
import app.ui.view.ExpenseView;
import app.util2.CommonUtils;

import java.util.List;

/**
 * 费用记录
 */
public class ExpenseActivity extends BaseActivity<ActivityExpenseBinding, ExpensePresenter<ExpenseView>, ExpenseView> implements OnRefreshLoadMoreListener, ExpenseView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * 1-based number of the last page requested.
     */
    public int page;
    /**
     * Items of the most recent page only, not the whole list.
     */
    public List<ExpenseBean.DataBean> expenseList;
    public ExpenseRvAdapter adapter;

    @Override
    public void onPageInit() {
        super.onPageInit();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        adapter = new ExpenseRvAdapter(R.layout.expense_item);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, 1, 1, false);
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

        // Shown by the adapter when the list has no rows.
        getEmptyView(adapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
    }

    private void loadData() {
        // With no presenter the request is skipped and page keeps its new value.
        if (presenter != null) {
            presenter.loadExpenses(page);
        }
    }


    /**
     * Always returns false.
     */
    public boolean loadFirstPage() {
        page = 1;
        loadData();
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public ExpensePresenter createPresenter() {
        return new ExpensePresenter();
    }

    @Override
    public ActivityExpenseBinding createBinding() {
        return ActivityExpenseBinding.inflate(LayoutInflater.from(this));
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
        String title = CommonUtils.nullToEmpty(getIntent().getStringExtra("title"));
        binding.toolbar.titleTv.setText(title);
        binding.comfrim.commitTv.setText(getString(R.string.create_expense));
        loadFirstPage();
        // The create button is hidden when the app's current tab is 1.
        if (MyApplication.getCurrentTab() == 1) {
            binding.comfrim.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_tv:
                Intent in = new Intent(context, ExpenseCreateActivity.class);
                startActivityForResult(in, 1);
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request 1 returning result code 1; other results leave the list as it
        // is.
        if (requestCode == 1 && resultCode == 1) {
            loadFirstPage();
        }
    }

    @Override
    public void showExpense(ExpenseBean data) {
        finishRefreshing(binding.refreshLayout);
        expenseList = data.getData();
        updateList();
    }

    @Override
    public void showLoading() {
        // Ends the refresh animation and, past page 1, steps page back so the next load-more asks
        // for the same page again. Example: page 3 becomes 2, and load-more asks for 3 again.
        finishRefreshing(binding.refreshLayout);
        if (page != 1) {
            page--;
        }
    }

    private void updateList() {
        // On page 1 an empty reply clears the list, so stale rows disappear after a refresh. On
        // later pages an empty reply keeps the rows and steps page back; for example, an empty
        // page 4 sets page to 3.
        if (page == 1) {
            if (expenseList == null || expenseList.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                adapter.setNewData(expenseList);
            }
        } else {
            if (expenseList == null || expenseList.size() == 0) {
                if (page != 1) {
                    page--;
                }
            } else {
                adapter.getData().addAll(expenseList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (presenter != null) {
            // When the list is empty, load-more restarts at page 1 instead of asking for page 2.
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
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }
}
