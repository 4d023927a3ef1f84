/*
 * Shows a paged, searchable list from which the user checks one entry and returns it to the caller
 * as an activity result. initPage reads the launch extras, wires the search box and calls
 * loadFirstPage, and loadData then picks one of four presenter queries by the type extra. The
 * presenter answers through showSelectProject or showQuotations, which store the page in items and
 * hand it to refreshList, which replaces the list on page 1 and appends on later pages. Every
 * query reads the shared keyword, page and type fields, so the search text must be captured before
 * a reload.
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
import com.obmetia.architect.adapter.SelectProjectRvAdapter;
import com.obmetia.architect.bean.QuotationsBean;
import com.obmetia.architect.bean.SelectProjectBean;
import com.obmetia.architect.bean.SelectProjectItemBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.SelectProjectPresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.binding.SelectProjectBinding;
import app.util2.StringUtils;
import app.ui.view.QuotationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own presenter view, refresh and load-more listener, and item-child click listener;
 * binding, presenter and context are inherited from the generic base class.
 */
public class SelectProjectActivity extends BaseActivity<SelectProjectBinding, SelectProjectPresenter<QuotationView>, QuotationView>
        implements QuotationView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Rows from the latest response only; refreshList moves them into the adapter, whose list
     * holds every loaded page.
     */
    public List<SelectProjectItemBean> items;
    public SelectProjectRvAdapter adapter;
    /**
     * One-based page number. loadFirstPage resets it to 1, load-more increments it, and it is
     * stepped back when a later page comes back empty or fails.
     */
    public int page;
    /**
     * Trimmed search text, updated on each keystroke but only sent when a query runs; it stays
     * null until the user types.
     */
    public String keyword;
    /**
     * Optional status filter from the launch intent; when non-empty and type is 1, it switches the
     * query to searchProjectsByType.
     */
    public String status;
    /**
     * Selects the query in loadData (1 to 4, default 1) and is echoed back in the result intent;
     * any other value loads nothing.
     */
    public int type;
    /**
     * Project id extra (default -1), passed only to the quotation query used when type is 2.
     */
    public int presetProjectId;
    /**
     * Id of the checked row at commit time; -1 means nothing was checked.
     */
    public int selectedProjectId;
    public String projectName;
    public boolean isTotalCreated;
    /**
     * The checked row's underlying object; it is attached to the result only when it is a
     * quotation DataBean.
     */
    public Object selectedBean;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
    }

    @Override
    public void onPageInit() {
        super.onPageInit();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);

        // A one-column vertical grid manager makes the grid behave as a plain list.
        adapter = new SelectProjectRvAdapter(R.layout.select_project_item);
        adapter.setOnItemChildClickListener(this);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, 1,
                RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);
        binding.recyclerView.setAdapter(adapter);
        // The adapter shows this view when its data is empty, for example after a first page with
        // no rows.
        getEmptyView(adapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
        // Single selection: with rows A, B and C and a tap on B, B becomes checked and A and C are
        // unchecked.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SelectProjectItemBean> data = getAdapter(SelectProjectActivity.this).getData();
                for (int i = 0; i < data.size(); i++) {
                    if (position == i) {
                        data.get(i).setChecked(true);
                    } else {
                        data.get(i).setChecked(false);
                    }
                }
                // A full refresh is used because the previously checked row, wherever it is,
                // changed too.
                getAdapter(SelectProjectActivity.this).notifyDataSetChanged();
            }
        });

    }


    @Override
    public void initPage() throws Exception {
        super.initPage();
        binding.searchBar.inputEt.setHint(getString(R.string.select_project_search_hint));
        binding.toolbar.titleTv.setText(getString(R.string.select_project_title));
        Intent intent = getIntent();
        // Extras must be read before loadFirstPage, because loadData branches on type and status.
        status = intent.getStringExtra("status");
        type = intent.getIntExtra("type", 1);
        presetProjectId = intent.getIntExtra("projectId", -1);
        initListener();

        loadFirstPage();
    }

    private void initListener() {

        binding.searchBar.inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Only records the keyword; the list reloads on the keyboard search action or
                    // on pull-to-refresh, not on each keystroke.
                    keyword = s.toString().trim();
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.searchBar.inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; other actions, or an exception, return false
                // and fall through to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        // A new search restarts at page 1, so refreshList replaces the list
                        // instead of appending to it.
                        loadFirstPage();
                        return true;
                    } catch (Exception e) {
                        MyApplication.reportException(e);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Returns nothing itself; the list changes only when the presenter calls back
     * showSelectProject, showQuotations or showQuotationResult.
     */
    private void loadData() {
        if (type == 1) {
            if (StringUtils.isNotEmpty(status)) {
                presenter.searchProjectsByType(page, keyword, status);
            } else {
                presenter.searchProjectsByKeyword(page, keyword);
            }
        } else if (type == 2) {
            // Type 2 lists quotations instead of projects, so the hint and title set in initPage
            // are replaced on every load.
            binding.searchBar.inputEt.setHint(getString(R.string.select_price_search_hint));
            binding.toolbar.titleTv.setText(getString(R.string.select_price_title));
            presenter.loadQuotations(page, keyword, presetProjectId);
        } else if (type == 3) {
            presenter.searchProjectsByStatus(page, keyword);
        } else if (type == 4) {
            presenter.searchProjects(page, keyword);
        }
    }


    /**
     * 创建Presenter
     */
    @Override
    public SelectProjectPresenter createPresenter() {
        return new SelectProjectPresenter<QuotationView>();
    }

    /**
     * 创建View视图Binding
     */
    @Override
    public SelectProjectBinding createBinding() {
        return SelectProjectBinding.inflate(LayoutInflater.from(this));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit_tv:
                // The adapter's data holds all loaded pages, so a row checked on any page can be
                // committed.
                List<SelectProjectItemBean> projectList = adapter.getData();
                if (projectList == null || projectList.size() == 0) {
                    return;
                }
                // Reset to the sentinel so a stale id from an earlier commit is not returned when
                // nothing is checked now.
                selectedProjectId = -1;
                // Takes the first checked row; the item click handler keeps at most one row
                // checked.
                for (int i = 0; i < projectList.size(); i++) {
                    SelectProjectItemBean bean = projectList.get(i);
                    if (bean.isChecked()) {
                        selectedProjectId = bean.getId();
                        projectName = bean.getName();
                        selectedBean = bean.getBean();
                        isTotalCreated = bean.isIs_total_created();
                        break;
                    }
                }
                if (selectedProjectId == -1) {
                    showToast(getString(R.string.select_project_hint));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("projectId", selectedProjectId);
                intent.putExtra("type", type);
                // Rows whose bean is not a quotation DataBean send no bean extra.
                if (selectedBean != null && selectedBean instanceof QuotationsBean.DataBean) {
                    intent.putExtra("bean", (QuotationsBean.DataBean) selectedBean);
                }
                intent.putExtra("projectName", projectName);
                intent.putExtra("is_total_created", isTotalCreated);
                // The result code is the literal 1 (RESULT_FIRST_USER), not RESULT_OK, which is
                // -1.
                setResult(1, intent);
                closeActivity();
                break;
            default:
                // Ids not handled here, such as shared toolbar buttons, go to the base class.
                super.onClick(view);
        }
    }


    @Override
    public void showSelectProject(SelectProjectBean bean) {
        // Stops the refresh or load-more spinner before the list is updated.
        finishRefreshing(binding.refreshLayout);
        items = bean.getData();
        refreshList();
    }

    @Override
    public void showQuotations(QuotationsBean bean) {
        finishRefreshing(binding.refreshLayout);
        List<QuotationsBean.DataBean> result = bean.getData();
        List<SelectProjectItemBean> data = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            QuotationsBean.DataBean dataBean = result.get(i);
            // Wraps each quotation as an unchecked row and keeps the DataBean, so a commit can
            // return it.
            SelectProjectItemBean projectItemBean = new SelectProjectItemBean(dataBean.getId(), dataBean.getName(), false, dataBean);
            data.add(projectItemBean);
        }
        items = data;
        refreshList();
    }

    /**
     * Page 1 replaces the adapter contents, clearing them when the response is empty so the empty
     * view shows. A later page is appended, or, when empty, the page is stepped back. Example: at
     * page 3 an empty response sets page to 2, so the next load-more asks for page 3 again.
     */
    private void refreshList() {
        if (page == 1) {
            if (items == null || items.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                adapter.setNewData(items);
            }
        } else {
            if (items == null || items.size() == 0) {
                if (page != 1) {
                    page = page - 1;
                }
            } else {
                adapter.getData().addAll(items);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Failure path: undoes the load-more increment so the failed page is retried next time; page 1
     * stays 1.
     */
    @Override
    public void showQuotationResult(String code, String message) {
        finishRefreshing(binding.refreshLayout);
        if (page != 1) {
            page = page - 1;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The increment happens before loading; refreshList or showQuotationResult reverts it when
        // the page is empty or the request fails.
        page = page + 1;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFirstPage();
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            default:
                break;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static accessor that the anonymous item listener uses to reach the adapter through the
     * activity.
     */
    public static SelectProjectRvAdapter getAdapter(SelectProjectActivity context) {
        return context.adapter;
    }

    /**
     * 从第一页重新加载数据
     */
    public void loadFirstPage() {
        // Setting page to 1 makes refreshList replace the list instead of appending to it.
        page = 1;
        loadData();
    }
}
