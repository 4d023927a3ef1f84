/*
 * Shows a paged, pull-to-refresh list of tasks and sends taps on a row or its buttons to a detail
 * screen, a material-get screen or a delete confirmation. Paging state lives in pageIndex: refresh
 * resets it to 1, load-more increments it, and onReload passes it to the presenter's loadTaskList.
 * Results arrive through the TaskListView callbacks. showTaskList stores the page in dataList, and
 * refreshList then replaces or appends adapter rows. showLoading steps pageIndex back. A delete
 * confirmed in the dialog goes to loadConstructionTasks, and showTaskListEmpty removes the first
 * row whose id matches.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.TaskListRvAdapter;
import com.obmetia.architect.bean.TaskListBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.architect.presenter.TaskListPresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.binding.TaskListBinding;
import app.ui.dialog.CommonDialog;
import app.util2.CommonUtils;
import app.ui.view.TaskListView;

import java.util.List;

/**
 * <pre>
 *     desc   : 任务列表
 * </pre>
 */
public class TaskListActivity extends BaseActivity<TaskListBinding, TaskListPresenter<TaskListView>, TaskListView> implements TaskListView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Created in onPageInit; the row click listener reads it through the static getAdapter helper.
     */
    public TaskListRvAdapter adapter;
    /**
     * 1-based page number sent to loadTaskList. On page 1 the list is rebuilt; on higher pages
     * rows are appended.
     */
    public int pageIndex;
    /**
     * Most recent page received in showTaskList; refreshList merges it into the adapter.
     */
    public List<TaskListBean.DataBean> dataList;
    /**
     * On page 1 the rows are replaced, or cleared when the page is null or empty, so rows from an
     * earlier load vanish. On a later page, a null or empty reply steps pageIndex back so the next
     * load-more asks for the same page again. For example, pageIndex 3 with an empty reply becomes
     * 2, and the next load-more requests 3 again.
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
            // Appending to the adapter's own list and then notifying keeps the earlier pages in
            // place.
            adapter.getData().addAll(dataList);
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public TaskListPresenter<TaskListView> createPresenter() {
        return new TaskListPresenter<>();
    }

    @Override
    public TaskListBinding createBinding() {
        return TaskListBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void onPageInit() {
        super.onPageInit();
        // The activity itself handles both pull-to-refresh and load-more.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        adapter = new TaskListRvAdapter(R.layout.task_list_item);
        MyGridLayoutManager layoutManager;
        layoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15); //默认才两条，增加到15条
        adapter.bindToRecyclerView(binding.recyclerView);
        // Taps on the delete, agree and refuse child views go to onItemChildClick; a tap elsewhere
        // on a row opens that task's detail.
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into the adapter's data list.
                TaskListBean.DataBean datatmBean = getAdapter(TaskListActivity.this).getData().get(position);
                showDetail(TaskListActivity.this, datatmBean);
            }
        });
        getEmptyView(adapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
    }

    /**
     * These static accessors give the anonymous listeners an explicit route to the adapter, the
     * presenter and openDetail.
     */
    public static TaskListRvAdapter getAdapter(TaskListActivity taskListActivity) {
        return taskListActivity.adapter;
    }

    public static BasePresenter getPresenter(TaskListActivity taskListActivity) {
        return taskListActivity.presenter;
    }

    public static void showDetail(TaskListActivity taskListActivity, TaskListBean.DataBean dataBean) {
        taskListActivity.openDetail(dataBean);
    }

    @Override
    public void reloadData() {
        // Resetting to 1 before the base reload makes the next result replace the list rather than
        // append to it.
        pageIndex = 1;
        super.reloadData();
    }
    @Override
    public void onReload() {
        super.onReload();
        // The current pageIndex selects which page is requested; nothing is requested while there
        // is no presenter.
        if (presenter != null) {
            ((TaskListPresenter) presenter).loadTaskList(pageIndex);
        }
    }

    @Override
    public void showTaskList(TaskListBean taskListBean) {
        // The refresh layout is handed to finishRefreshing before the rows change, whatever the
        // page holds.
        finishRefreshing(binding.refreshLayout);
        // getData may return null; refreshList treats null the same as an empty page.
        dataList = taskListBean.getData();
        refreshList();

    }

    @Override
    public void showTaskListEmpty(EmptyBean response, int id) {
        List<TaskListBean.DataBean> data = adapter.getData();
        // Linear search by task id. Only the first match is removed, and the loop stops at once,
        // so the shifted indices are never revisited. With no match the list is left unchanged.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == id) {
                data.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void showLoading() {
        finishRefreshing(binding.refreshLayout);
        // After ending the refresh, the page that was being loaded is given back: pageIndex drops
        // by one unless it is already 1, so a later load-more retries the same page.
        if (pageIndex != 1) {
            pageIndex--;
        }
    }
    @Override
    public void initData() {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the code that openDetail and openMaterialGet use. A result code of 1
        // on return triggers a reload from page 1.
        if (requestCode == 1 && resultCode == 1) {
            reloadData();
        }
    }
    @Override
    public void onClick(View v) {
        // No view ids are handled here; every click falls through to the base class.
        switch (v.getId()) {
            default:
                break;
        }
        super.onClick(v);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.delete_tv:
                TaskListBean.DataBean dataBean = ((TaskListRvAdapter) adapter).getData().get(position);
                // The dialog receives the task id, the project id and the construction id; a null
                // project or construction would throw here.
                showDeleteDialog(dataBean.getId(), dataBean.getProject().getId(), dataBean.getConstruction().getId());
                break;
            case R.id.agree_tv:
                // The agree and refuse buttons are told apart by their trimmed label, compared
                // against the material-get and task-confirm strings. Any other label does nothing.
                String text = ((TextView) view).getText().toString().trim();
                if (getString(R.string.material_get).equals(text)) {
                    openMaterialGet(((TaskListRvAdapter) adapter).getData().get(position));
                } else if (getString(R.string.task_comfirm).equals(text)) {
                    openDetail(((TaskListRvAdapter) adapter).getData().get(position));
                }
                break;
            case R.id.refuse_tv:
                String refuseText = ((TextView) view).getText().toString().trim();
                if (getString(R.string.material_get).equals(refuseText)) {
                    openMaterialGet(((TaskListRvAdapter) adapter).getData().get(position));
                }
                break;
        }
        return false;
    }

    /**
     * Starts TaskDetailActivity with type 2 and the task, construction (as workId) and project
     * ids, under request code 1 so that onActivityResult can reload on return.
     */
    private void openMaterialGet(TaskListBean.DataBean dataBean) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        startActivityForResult(intent.putExtra("title", getString(R.string.material_get)).putExtra("type", 2)
                .putExtra("taskId",dataBean.getId())
                .putExtra("workId",dataBean.getConstruction().getId())
                .putExtra("projectId",dataBean.getProject().getId()), 1);
    }
    /**
     * Same extras and request code as openMaterialGet, but with the detail title and no type
     * extra.
     */
    private void openDetail(TaskListBean.DataBean dataBean) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        startActivityForResult(intent.putExtra("title", getString(R.string.task_detail_title))
                .putExtra("taskId",dataBean.getId())
                .putExtra("workId",dataBean.getConstruction().getId())
                .putExtra("projectId",dataBean.getProject().getId()), 1);
    }

    /**
     * 删除任务
     */
    public CommonDialog showDeleteDialog(int id, int projectId, int workId) {
        // One dialog instance is reused. Each call restyles it and sets a new OK listener, whose
        // closure carries the ids from this call.
        if (dialog == null) {
            dialog = new CommonDialog(context, R.style.MyDialog);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTextStyles(32.0F, R.color.base_black, 0, 28.0F, R.color.color_5F6A71, 0);
        dialog.setTitle(getString(R.string.delete_task_hint));
        dialog.setContent(getString(R.string.task_delete_content_hint));
        dialog.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dialog.getOkView().setText(getString(R.string.confirm));
        dialog.getOkView().setTextColor(context.getResources().getColor(R.color.base_black));
        dialog.getCancelView().setText(getString(R.string.cancel));
        dialog.getCancelView().setTextColor(context.getResources().getColor(R.color.base_black));
        dialog.getOkView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the presenter is asked to act on the task,
                // project and work ids captured above.
                dialog.dismiss();
                ((TaskListPresenter) getPresenter(TaskListActivity.this)).loadConstructionTasks(id, projectId, workId);

            }
        });
        return dialog;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts from page 1.
        reloadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number advances before the request; if that page comes back empty, refreshList
        // or showLoading steps it back.
        pageIndex++;
        onReload();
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
        // The toolbar title comes from the launching intent's title extra; reloadData then starts
        // from page 1.
        String title = CommonUtils.nullToEmpty(intent.getStringExtra("title"));
        binding.toolbar.titleTv.setText(title);
        reloadData();
    }
}
