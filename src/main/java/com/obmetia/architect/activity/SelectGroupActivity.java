/*
 * Lets the user pick one group from a searchable, paged list and returns its id and name to the
 * caller. initPage reads the "id" extra as targetId, attaches the search listeners and loads page
 * 1. Each request sends targetId, pageNo and the current keyword to presenter.searchGroups.
 * Results arrive in showProjectGroups, which replaces the list on page 1 and appends on later
 * pages; showGroupResult ends the refresh and steps pageNo back. Tapping a row checks only that
 * row, and commit returns the first checked group with result code 1.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.adapter.SelectGroupRvAdapter;
import com.obmetia.architect.bean.ProjectGroupsBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.SelectGroupPresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.binding.ActivitySelectGroupBinding;
import app.ui.view.ProjectGroupsView;

import java.util.List;

public class SelectGroupActivity extends BaseActivity<ActivitySelectGroupBinding, SelectGroupPresenter<ProjectGroupsView>, ProjectGroupsView>
        implements ProjectGroupsView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    public SelectGroupRvAdapter groupAdapter;
    public int pageNo;

    /**
     * The "id" extra, sent as the search filter.
     */
    public int targetId;
    /**
     * Rows from the most recent response; onClick reads the adapter's data through a local of the
     * same name instead.
     */
    public List<ProjectGroupsBean.DataBean> groups;

    /**
     * Filled on commit from the checked row and returned as the groupName extra.
     */
    public String groupName;
    /**
     * Trimmed search text, null until the first edit. It is updated on every keystroke, so a
     * refresh or load-more after typing uses the new text even when search was never pressed.
     */
    public String keyword;

    @Override
    public void onPageInit() {
        super.onPageInit();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Both gestures are active here, unlike the detail screen.
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);

        groupAdapter = new SelectGroupRvAdapter(R.layout.select_project_item);
        groupAdapter.setOnItemChildClickListener(this);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);
        binding.recyclerView.setAdapter(groupAdapter);
        //默认显示
        getEmptyView(groupAdapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //单选：只勾选被点击的一项
                List<ProjectGroupsBean.DataBean> projects = groupAdapter.getData();
                // No header is added to this adapter, so position indexes getData() directly.
                // Tapping position 2 in a list of four leaves only index 2 checked.
                for (int j = 0; j < projects.size(); j++) {
                    if (position == j) {
                        projects.get(j).setChecked(true);
                    } else {
                        projects.get(j).setChecked(false);
                    }
                }
                groupAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            default:
                break;
        }
        return false;
    }


    /**
     * Resets to page 1 and requests with the current keyword.
     */
    public void loadFirstPage() {
        pageNo = 1;
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_tv:
                List<ProjectGroupsBean.DataBean> groups = groupAdapter.getData();
                // An empty list returns silently, with no hint shown.
                if (null == groups || groups.size() == 0) {
                    return;
                }
                int groupId = -1;
                // Takes the first checked row; groupId keeps -1 when nothing is checked.
                for (int i = 0; i < groups.size(); i++) {
                    ProjectGroupsBean.DataBean item = groups.get(i);
                    if (item.isChecked()) {
                        groupId = item.getId();
                        groupName = item.getName();
                        break;
                    }
                }
                if (groupId == -1) {
                    showToast(getString(R.string.select_project_hint));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("groupId", groupId);
                intent.putExtra("groupName", groupName);
                // Result code 1 carries the groupId and groupName extras back to the caller.
                setResult(1, intent);
                closeActivity();

                break;
            default:
                super.onClick(v);
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page without checking for data; refreshList or showGroupResult rolls it
        // back when the page is empty or fails.
        pageNo++;
        loadData();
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
        binding.searchRl.inputEt.setHint(getString(R.string.select_group_search_hint));
        binding.toolbar.titleTv.setText(getString(R.string.select_group_title));
        // -1 when the caller supplied no "id" extra; it is still sent with every request.
        targetId = getIntent().getIntExtra("id", -1);

        // Listeners are attached before the first load, so typing during that load already updates
        // keyword.
        setupListeners();
        loadFirstPage();
    }

    /**
     * 设置各种监听器
     */
    private void setupListeners() {
        binding.searchRl.inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Any exception here is reported through MyApplication rather than thrown.
                    keyword = s.toString().trim();
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.searchRl.inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Hides the keyboard only if the input method is active, then reloads from
                    // page 1 and consumes the action. If an exception is reported, control falls
                    // through to default and returns false.
                    case EditorInfo.IME_ACTION_SEARCH:
                        try {
                            InputMethodManager imm = (InputMethodManager) v.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm.isActive()) {
                                imm.hideSoftInputFromWindow(
                                        v.getApplicationWindowToken(), 0);
                            }

                            loadFirstPage();
                            return true;
                        } catch (Exception e) {
                            MyApplication.reportException(e);
                        }
                    default:
                        break;
                }
                return false;
            }
        });
    }


    //加载分组列表
    private void loadData() {
        if (null != presenter) {
            // targetId, pageNo and keyword always travel together, so load-more pages keep the
            // same filter and search text.
            presenter.searchGroups(targetId, pageNo, keyword);
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public SelectGroupPresenter createPresenter() {
        return new SelectGroupPresenter();
    }

    @Override
    public ActivitySelectGroupBinding createBinding() {
        return ActivitySelectGroupBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void showGroupResult(String code, String msg) {
        finishRefreshing(binding.refreshLayout);
        if (pageNo != 1) {
            pageNo--;
        }
    }


    @Override
    public void showProjectGroups(ProjectGroupsBean data) {
        finishRefreshing(binding.refreshLayout);
        groups = data.getData();
        refreshList();
    }

    /**
     * Page 1 replaces or clears the list. A later empty page rolls pageNo back, for example 4 to
     * 3, and a non-empty one is appended to the adapter's data.
     */
    private void refreshList() {
        if (pageNo == 1) {
            if (null == groups || groups.size() == 0) {
                groupAdapter.getData().clear();
                groupAdapter.notifyDataSetChanged();
            } else {
                groupAdapter.setNewData(groups);
            }
        } else {
            if (null == groups || groups.size() == 0) {
                if (pageNo != 1) {
                    pageNo--;
                }
                return;
            } else {
                groupAdapter.getData().addAll(groups);
                groupAdapter.notifyDataSetChanged();
            }
        }
    }
}
