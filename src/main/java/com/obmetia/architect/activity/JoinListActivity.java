/*
 * Shows a paged list of pending join requests with pull-to-refresh and load-more, and lets the
 * user accept or refuse one. pageIndex tracks the page to request: refresh resets it to 1,
 * load-more advances it, and error or empty-page results step it back. A row button records that
 * row's id in selectedItemId and opens a confirm dialog whose OK button calls the presenter. The
 * presenter's result callbacks then rewrite the matching row's status text in place.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.JoinListRvAdapter;
import com.obmetia.architect.bean.JoinListBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.JoinListPresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.binding.ActivityJoinListBinding;
import app.ui.view.JoinListView;
import app.ui.dialog.CommonDialog;

import java.util.List;

/**
 * 等待加入的消息列表
 */
public class JoinListActivity extends BaseActivity<ActivityJoinListBinding, JoinListPresenter<JoinListView>, JoinListView> implements JoinListView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * 1-based page number passed to loadJoinList.
     */
    public int pageIndex;
    public JoinListRvAdapter listAdapter;
    public MyGridLayoutManager layoutManager;
    /**
     * Id of the row whose button was tapped last; the dialog's OK listener reads it when pressed.
     */
    public int selectedItemId;
    public List<JoinListBean.DataBean> dataList;

    @Override
    public void onPageInit() {
        super.onPageInit();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);

        listAdapter = new JoinListRvAdapter(R.layout.join_list_item);
        layoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);
        listAdapter.bindToRecyclerView(binding.recyclerView);
        //点击事件
        listAdapter.setOnItemChildClickListener(this);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // 显示空状态
        String emptyString = getString(R.string.data_nothing);
        // Empty view the adapter shows when it has no rows.
        getEmptyView(listAdapter, emptyString, R.drawable.icon_order_none);
    }

    @Override
    public void reloadData() {
        // Resets to the first page before the base reload.
        pageIndex = 1;
        super.reloadData();
    }

    @Override
    public void onReload() {
        super.onReload();
        // Loads whatever page pageIndex holds, so callers set it first.
        presenter.loadJoinList(pageIndex);
    }

    @Override
    public void showJoinResult(String errorCode, String msg) {
        finishRefreshing(binding.refreshLayout);
        // A failed later page steps back, so the next load-more asks for the same page again; page
        // 1 stays 1.
        if (pageIndex != 1) {
            pageIndex = pageIndex - 1;
        }
    }

    @Override
    public void showJoinEmpty(EmptyBean bean, int id) {
        // Gives the row with the matching id the rejected status text; only the first match
        // changes, and no row changes if the id is no longer listed.
        showToast(getString(R.string.operate_success));
        List<JoinListBean.DataBean> datas = listAdapter.getData();
        for (int index = 0; index < datas.size(); index++) {
            JoinListBean.DataBean data = datas.get(index);
            if (data.getId() == id) {
                data.setStatus(getString(R.string.join_check_reject));
                listAdapter.notifyItemChanged(index);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's id is recorded before checking which child was clicked.
        JoinListBean.DataBean data = listAdapter.getData().get(position);
        selectedItemId = data.getId();
        switch (view.getId()) {
            case R.id.agree_tv:
                showConfirmDialog(1);
                break;
            case R.id.refuse_tv:// 拒绝
                showConfirmDialog(2);
                break;
            default:
                break;
        }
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
        pageIndex = 1;
        binding.toolbar.titleTv.setText(getString(R.string.mine_other3));
        reloadData();
    }

    @Override
    public JoinListPresenter createPresenter() {
        return new JoinListPresenter<JoinListView>();
    }

    @Override
    public ActivityJoinListBinding createBinding() {
        return ActivityJoinListBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Advances first, then loads; refreshList or showJoinResult undoes the step when the page
        // fails or comes back empty.
        pageIndex = pageIndex + 1;
        onReload();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        reloadData();
    }

    @Override
    public void showJoinList(JoinListBean data) {
        finishRefreshing(binding.refreshLayout);
        dataList = data.getData();
        refreshList();
    }

    private void refreshList() {
        // Page 1 replaces the list, clearing it when empty; later pages append, and an empty later
        // page steps pageIndex back so the same page is asked for again.
        if (pageIndex == 1) {
            if (dataList == null || dataList.size() == 0) {
                listAdapter.getData().clear();
                listAdapter.notifyDataSetChanged();
            } else {
                listAdapter.setNewData(dataList);
            }
        } else {
            if (dataList == null || dataList.size() == 0) {
                if (pageIndex != 1) {
                    pageIndex = pageIndex - 1;
                }
            } else {
                listAdapter.getData().addAll(dataList);
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showJoinError(EmptyBean data, int id) {
        // Gives the matching row the approved status text, searching the same way as
        // showJoinEmpty.
        showToast(getString(R.string.operate_success));
        List<JoinListBean.DataBean> datas = listAdapter.getData();
        for (int index = 0; index < datas.size(); index++) {
            JoinListBean.DataBean data1 = datas.get(index);
            if (data1.getId() == id) {
                data1.setStatus(getString(R.string.join_check_success));
                listAdapter.notifyItemChanged(index);
                break;
            }
        }
    }

    // 显示自定义弹框
    public CommonDialog showConfirmDialog(final int type) {
        // The dialog is created once and reused; each call sets a new OK listener, so the type it
        // captures is the one being shown.
        lastDialogType = -1;
        if (dialog == null) {
            dialog = new CommonDialog(this, R.style.MyDialog);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);// 点击dialog之外不消失
        dialog.setTextStyles(32, R.color.base_black, 0, 0f, R.color.login_dialog_otherTitle, 8);
        // A type other than 1 or 2 keeps the previous title, and OK then only dismisses.
        if (type == 1) {
            dialog.setTitle(getString(R.string.agree_hint));
        } else if (type == 2) {
            dialog.setTitle(getString(R.string.refuse_hint));
        }
        dialog.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dialog.getOkView().setText(getString(R.string.confirm));
        dialog.getOkView().setTextColor(context.getResources().getColor(R.color.baseColor));
        dialog.getCancelView().setText(getString(R.string.cancel));
        dialog.getCancelView().setTextColor(context.getResources().getColor(R.color.base_black));
        dialog.getOkView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Acts on selectedItemId as set by the row tap that opened the dialog.
                if (type == 1) {
                    // 通过
                    presenter.acceptJoin(selectedItemId);

                } else if (type == 2) {
                    // 拒绝
                    presenter.rejectJoin(selectedItemId);
                }
            }
        });
        return dialog;
    }

}
