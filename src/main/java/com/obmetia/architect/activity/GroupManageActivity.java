/*
 * Shows the user's groups in a paged list with pull-to-refresh and load-more. Tapping a row opens
 * it in CreateGroupActivity for viewing, and its child buttons either edit the group or ask for
 * confirmation before deleting it. The page field is shared by every path: refresh and a return
 * from CreateGroupActivity reset it to 1, load-more increments it before the request, and the
 * presenter callbacks roll it back when a request fails or returns nothing. Results arrive through
 * showGroupList, showGroupListResult and showGroupListEmpty.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.adapter.GroupManageRvAdapter;
import com.obmetia.architect.bean.GroupListBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.GroupManagePresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.binding.ActivityGroupManageBinding;
import app.util2.CommonUtils;
import app.ui.view.GroupListView;
import app.ui.dialog.CommonDialog;

import java.util.List;

public class GroupManageActivity extends BaseActivity<ActivityGroupManageBinding, GroupManagePresenter<GroupListView>, GroupListView> implements GroupListView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {

    /**
     * Page number of the last request, starting at 1. For example, load-more at page 3 requests 4,
     * and a failure brings it back to 3.
     */
    public int page;
    /**
     * Id of the group last tapped, either as a row or through a child button.
     */
    public int selectedId;
    public GroupManageRvAdapter adapter;
    /**
     * The latest page of groups from the presenter, which refreshList either shows alone or
     * appends.
     */
    public List<GroupListBean.DataBean> groups;

    @Override
    public void showGroupListResult(String msg, String type) {
        // Failure path: the spinner is stopped and a load-more page is undone so the next attempt
        // asks for the same page again. Page 1 is never decremented.
        finishRefreshing(binding.refreshLayout);
        if (page != 1) {
            page--;
        }
    }

    @Override
    public void showGroupList(GroupListBean bean) {
        finishRefreshing(binding.refreshLayout);
        this.groups = bean.getData();
        refreshList();
    }

    /**
     * Page 1 replaces the list and clears it when the result is null or empty. A later page is
     * appended, and an empty later page undoes the increment made by onLoadMore.
     */
    private void refreshList() {
        if (page == 1) {
            if (groups == null || groups.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                adapter.setNewData(groups);
            }
        } else {
            if (groups == null || groups.size() == 0) {
                if (page != 1) {
                    page--;
                }
            } else {
                adapter.getData().addAll(groups);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showGroupListEmpty(EmptyBean bean, int groupId) {
        // Removes the first row whose id equals groupId, and leaves the list as it is when none
        // matches.
        List<GroupListBean.DataBean> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == groupId) {
                adapter.remove(i);
                break;
            }
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        if (presenter != null) {
            // Re-requests whatever page is current rather than restarting from page 1.
            presenter.loadGroups(page);
        }
    }

    @Override
    public void initData() {
    }

    private void showDeleteDialog(int id) {
        // A single dialog is created once and reused for every delete, with its texts and listener
        // set again on each call.
        if (dialog == null) {
            dialog = new CommonDialog(context, R.style.MyDialog);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTextStyles(32.0F, R.color.base_black, 0, 28.0F, R.color.color_5F6A71, 0);
        dialog.setTitle(getString(R.string.delete_group_hint));
        dialog.setContent(getString(R.string.group_delete_content_hint));
        dialog.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dialog.getOkView().setText(getString(R.string.confirm));
        dialog.getOkView().setTextColor(context.getResources().getColor(R.color.base_black));
        dialog.getCancelView().setText(getString(R.string.cancel));
        dialog.getCancelView().setTextColor(context.getResources().getColor(R.color.base_black));
        dialog.getOkView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The id captured here is the one passed in, even if selectedId changes before the
                // OK button is pressed.
                presenter.deleteGroup(id);
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always starts over from the first page, and refreshList then replaces the
        // list.
        page = 1;
        reloadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; showGroupListResult and refreshList roll it
        // back on failure or an empty page.
        page++;
        reloadData();
    }

    @Override
    public void onPageInit() {
        super.onPageInit();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        adapter = new GroupManageRvAdapter(R.layout.group_manage_item);
        // One column, so the grid behaves as a plain vertical list.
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
                selectedId = GroupManageActivity.this.adapter.getData().get(position).getId();
                // The id goes out as a String extra, and request code 1 makes the reload in
                // onActivityResult happen when the screen returns result 1.
                startActivityForResult(new Intent(context, CreateGroupActivity.class).putExtra("title", getString(R.string.look_group)).putExtra("id", String.valueOf(selectedId)), 1);
            }
        });
        getEmptyView(adapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only result code 1 from request 1 triggers the reload, which restarts at page 1
                // so the whole list is replaced.
                if (resultCode == 1) {
                    page = 1;
                    reloadData();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_tv:
                // Creation uses the same request code 1, so a returned result of 1 reloads the
                // list here too.
                startActivityForResult(new Intent(context, CreateGroupActivity.class).putExtra("title", getString(R.string.create_group)), 1);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * @param adapter  The BaseQuickAdapter.
     * @param view     The clicked view.
     * @param position 点击item的位置
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is taken from the adapter row before the switch, so both buttons act on the row
        // that was tapped.
        selectedId = this.adapter.getData().get(position).getId();
        switch (view.getId()) {
            case R.id.agree_tv://删除分组
                showDeleteDialog(selectedId);
                break;
            case R.id.refuse_tv://编辑
                startActivityForResult(new Intent(context, CreateGroupActivity.class).putExtra("title", getString(R.string.edit_group)).putExtra("id", String.valueOf(selectedId)), 1);
                break;
        }
        // Returning false adds nothing beyond the click already handled.
        return false;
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
        Intent intent = getIntent();
        binding.toolbar.titleTv.setText(CommonUtils.nullToEmpty(intent.getStringExtra("title")));
        binding.confirmView.commitTv.setText(getString(R.string.create_group));
        // The first load starts at page 1, so refreshList replaces the list.
        page = 1;
        reloadData();

        // When the application's current tab is 1, the bar holding the create button is hidden,
        // which removes the only way to reach creation through onClick.
        if (MyApplication.getCurrentTab() == 1) {
            binding.confirmView.getRoot().setVisibility(View.GONE);
        }
    }


    @Override
    public GroupManagePresenter createPresenter() {
        return new GroupManagePresenter();
    }

    @Override
    public ActivityGroupManageBinding createBinding() {
        return ActivityGroupManageBinding.inflate(LayoutInflater.from(this));
    }
}
