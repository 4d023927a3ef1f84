/*
 * Shows one paged list of approval items for a single category and status, and lets the user pass
 * or reject items from it. The category comes from approvalType, which is compared against five
 * string resources: initData binds one of four adapters (the task adapter serves two categories),
 * and loadApprovals sends the matching presenter request for page pageNum. The presenter answers
 * through the ApprovalsView callbacks: the list callbacks push status counts to the listener and
 * merge rows through refreshAdapter, while showApprovalEmpty and showApprovalError update or drop
 * the row with a given id. Row buttons open a shared confirm dialog whose OK button sends a
 * presenter call chosen by category and by pass or reject. setApprovalParams must run before
 * initData, because every branch there reads approvalType.
 */
package app.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;
import com.obmetia.architect.activity.PurchasesDetailActivity;
import com.obmetia.architect.activity.TaskDetailActivity;
import com.obmetia.architect.adapter.ApprovalExpenseRvAdapter;
import com.obmetia.architect.adapter.ApprovalMaterialRvAdapter;
import com.obmetia.architect.adapter.ApprovalPurchasesRvAdapter;
import com.obmetia.architect.adapter.ApprovalTaskRvAdapter;
import com.obmetia.architect.bean.ApprovalsExpenseBean;
import com.obmetia.architect.bean.ApprovalsMaterialBean;
import com.obmetia.architect.bean.ApprovalsPurchasesBean;
import com.obmetia.architect.bean.ApprovalsTaskBean;
import com.obmetia.architect.presenter.OrderPresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseFragment;
import app.ui.binding.FragmentOrderlistBinding;
import app.ui.dialog.CommonDialog;
import app.ui.view.ApprovalsView;
import app.core.lib.util.ActivityUtils;
import app.scroll.helper.ScrollableView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 审批 列表分类Fragment
 */
public class ApprovalListFragment extends BaseFragment<FragmentOrderlistBinding, OrderPresenter<ApprovalsView>, ApprovalsView> implements OnRefreshLoadMoreListener, ApprovalsView, BaseQuickAdapter.OnItemChildClickListener, ScrollableView {

    /**
     * 1-based page index sent with each list request. loadData resets it to 1 and onLoadMore
     * raises it before asking. refreshAdapter and showApprovalResult lower it again when a later
     * page comes back empty, so the next load-more asks for the same page again.
     */
    public int pageNum;
    public MyGridLayoutManager layoutManager;
    /**
     * Filter sent with every list request. When it equals R.string.reviewing, an item that gets
     * passed or rejected is removed from the list. Otherwise the item stays and its status text is
     * changed.
     */
    public String status;
    public int mode;
    /**
     * Compared with the task, task-confirm, receive, purchase and reimbursement strings. The match
     * picks the adapter, the request, the id source and the presenter action. A value matching
     * none of them leaves every adapter null, and loadApprovals then sends nothing.
     */
    public String approvalType;
    /**
     * Created empty in initView. onReady loads only while this list is empty, and reloadIfLoaded
     * only while it is not. While it is still null, before initView, neither of them loads.
     */
    public List<ApprovalsTaskBean.TasksBean.DataBean> taskList;
    /**
     * One list reused for every update. It is cleared and refilled in place, so a listener that
     * keeps the reference sees later values too.
     */
    public List<Integer> counts;

    /**
     * Serves both the task approval and the task confirm categories. Only the confirm variant is
     * also given approvalType.
     */
    public ApprovalTaskRvAdapter taskAdapter;
    public ApprovalMaterialRvAdapter materialAdapter;
    public ApprovalPurchasesRvAdapter purchasesAdapter;
    public ApprovalExpenseRvAdapter expenseAdapter;
    /**
     * Built on first use and reused after that. Each showConfirmDialog call rebinds the title and
     * the OK listener, so the latest type and id are the ones acted on.
     */
    public CommonDialog confirmDialog;

    /**
     * Returns this so it can be chained after newInstance. The values live only in these fields,
     * not in the arguments Bundle.
     */
    public ApprovalListFragment setApprovalParams(String status, int mode, String approvalType) {
        this.status = status;
        this.mode = mode;
        this.approvalType = approvalType;
        return this;
    }

    /**
     * Attaches an empty Bundle. The category, status and mode are supplied afterwards through
     * setApprovalParams.
     */
    public static ApprovalListFragment newInstance() {
        Bundle args = new Bundle();
        ApprovalListFragment fragment = new ApprovalListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Optional. When it is null, updateCounts skips building and sending the counts.
     */
    public OnCountsChangedListener countListener;

    @Override
    public FragmentOrderlistBinding createBinding() {
        // Inflated from the fragment's context without a parent view.
        return FragmentOrderlistBinding.inflate(LayoutInflater.from(context));
    }

    public OnCountsChangedListener getCountListener() {
        return countListener;
    }

    @Override
    public OrderPresenter<ApprovalsView> createPresenter() {
        return new OrderPresenter<ApprovalsView>();
    }

    @Override
    public boolean isNeedLoad() {
        return super.isNeedLoad();
    }

    @Override
    public void onReady() {
        // The base setup runs before the check, and page 1 is requested only when the list exists
        // and is still empty.
        super.onReady();
        if (taskList != null && taskList.size() == 0) {
            loadData();
        }
    }

    // 已有数据时重新加载
    public void reloadIfLoaded() {
        if (taskList != null && taskList.size() != 0) {
            loadData();
        }
    }

    @Override
    public void onPrepare() throws Exception {
        super.onPrepare();
    }
    @Override
    public void reload() {
    }

    /**
     * Hides the soft keyboard of the host activity.
     */
    public void hideKeyboard() {
        ActivityUtils.hideSoftInput(getActivity());
    }

    @Override
    public void initView() {
        // Both lists are created here, so taskList is non-null by the time onReady checks it.
        taskList = new ArrayList<>();
        counts = new ArrayList<>();
    }

    @Override
    public void initData() {
        super.initData();
        // The fragment itself handles both pull-to-refresh and load-more, which feed onRefresh and
        // onLoadMore below.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        layoutManager = new MyGridLayoutManager(context, 1, 1, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 15 off-screen item views for reuse without rebinding them.
        binding.recyclerView.setItemViewCacheSize(15);

        // Each branch builds its adapter, binds it to the RecyclerView, registers this fragment
        // for child-view clicks and sets the empty-state text and icon. Only the matching branch
        // runs, so the adapters of other categories stay null.
        if (getString(R.string.task_approval).equals(approvalType)) {
            taskAdapter = new ApprovalTaskRvAdapter(R.layout.task_list_item);
            taskAdapter.bindToRecyclerView(binding.recyclerView);
            taskAdapter.setOnItemChildClickListener(this);
            taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ApprovalsTaskBean.TasksBean.DataBean bean = taskAdapter.getData().get(position);
                    // Type 3 marks a task detail. workId and projectId are read from the nested
                    // construction and project objects, so both must be present in the row.
                    Intent intent = new Intent(context, TaskDetailActivity.class)
                            .putExtra("title", getString(R.string.task_detail_title))
                            .putExtra("type", 3)
                            .putExtra("taskId", bean.getId())
                            .putExtra("workId", bean.getConstruction().getId())
                            .putExtra("projectId", bean.getProject().getId());
                    // Request code 1: onActivityResult reloads page 1 when the detail screen
                    // returns result code 1.
                    startActivityForResult(intent, 1);
                }
            });
            setAdapterData(taskAdapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
        } else if (getString(R.string.task_confirm_approval).equals(approvalType)) {
            taskAdapter = new ApprovalTaskRvAdapter(R.layout.task_list_item);
            // The confirm variant's row click goes through openTaskDetail, which also sends
            // approvalType as parentType.
            taskAdapter.setApprovalType(approvalType);
            taskAdapter.bindToRecyclerView(binding.recyclerView);
            taskAdapter.setOnItemChildClickListener(this);
            taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    openTaskDetail(position);
                }
            });
            setAdapterData(taskAdapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
        } else if (getString(R.string.receive_approval).equals(approvalType)) {
            materialAdapter = new ApprovalMaterialRvAdapter(R.layout.task_list_item);
            materialAdapter.bindToRecyclerView(binding.recyclerView);
            materialAdapter.setOnItemChildClickListener(this);
            materialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ApprovalsMaterialBean.ReceivesBean.DataBean bean = materialAdapter.getData().get(position);
                    // Same detail screen as tasks, but type 4 and the material title are used for
                    // receive items.
                    Intent intent = new Intent(context, TaskDetailActivity.class)
                            .putExtra("title", getString(R.string.material_get_title))
                            .putExtra("type", 4)
                            .putExtra("taskId", bean.getId())
                            .putExtra("workId", bean.getConstruction().getId())
                            .putExtra("projectId", bean.getProject().getId());
                    startActivityForResult(intent, 1);
                }
            });
            setAdapterData(materialAdapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
        } else if (getString(R.string.purchase_approval).equals(approvalType)) {
            purchasesAdapter = new ApprovalPurchasesRvAdapter(R.layout.purchases_list_item);
            purchasesAdapter.bindToRecyclerView(binding.recyclerView);
            purchasesAdapter.setOnItemChildClickListener(this);
            purchasesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ApprovalsPurchasesBean.QuotationsBean.DataBean bean = purchasesAdapter.getData().get(position);
                    // The purchase detail screen is opened with only the item id.
                    Intent intent = new Intent(context, PurchasesDetailActivity.class)
                            .putExtra("id", bean.getId());
                    startActivityForResult(intent, 1);
                }
            });
            setAdapterData(purchasesAdapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
        } else if (getString(R.string.reimbursement_approval).equals(approvalType)) {
            expenseAdapter = new ApprovalExpenseRvAdapter(R.layout.expense_list_item);
            expenseAdapter.bindToRecyclerView(binding.recyclerView);
            expenseAdapter.setOnItemChildClickListener(this);
            expenseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
            // The reimbursement branch registers a click handler but starts no screen.
            setAdapterData(expenseAdapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
        }
    }


    @Override
    public void loadData() {
        // Resetting to page 1 makes refreshAdapter replace the list instead of appending to it.
        pageNum = 1;
        loadApprovals();
    }

    /**
     * Opens the task detail for the row at position, with the same extras as a task approval click
     * plus parentType set to approvalType.
     */
    private void openTaskDetail(int position) {
        ApprovalsTaskBean.TasksBean.DataBean bean = taskAdapter.getData().get(position);
        Intent intent = new Intent(context, TaskDetailActivity.class)
                .putExtra("title", getString(R.string.task_detail_title))
                .putExtra("type", 3)
                .putExtra("parentType", approvalType)
                .putExtra("taskId", bean.getId())
                .putExtra("workId", bean.getConstruction().getId())
                .putExtra("projectId", bean.getProject().getId());
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pairs (2, 2) and (1, 1) reload page 1. Any other return, including a canceled
        // one, leaves the list as it is.
        if (requestCode == 2 && resultCode == 2) {
            loadData();
        } else if (requestCode == 1 && resultCode == 1) {
            loadData();
        }
    }

    @Override
    public View getScrollableView() {
        return binding.recyclerView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always goes back to page 1.
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request. If that page turns out empty, refreshAdapter
        // lowers it again.
        pageNum++;
        loadApprovals();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.agree_tv://通过
                String agreeText = ((TextView) view).getText().toString().trim();
                if (getString(R.string.pass).equals(agreeText)) {
                    // In the task confirm list, pass opens the detail screen instead of the
                    // dialog. Reject still goes through the dialog.
                    if (getString(R.string.task_confirm_approval).equals(approvalType)) {
                        openTaskDetail(position);
                    } else {
                        showConfirmDialog(1, getApprovalId(position));
                    }
                }
                break;
            case R.id.refuse_tv://拒绝
                String cancelText = ((TextView) view).getText().toString().trim();
                if (getString(R.string.reject).equals(cancelText)) {
                    showConfirmDialog(0, getApprovalId(position));
                }
                break;
        }
        // Returns false from every path.
        return false;
    }

    //获取审批id
    private int getApprovalId(int position) {
        // Reads the id from the row at position in the adapter of the current category. It returns
        // 0 when approvalType matches none of them.
        if (getString(R.string.task_approval).equals(approvalType)) {
            return taskAdapter.getData().get(position).getId();
        } else if (getString(R.string.receive_approval).equals(approvalType)) {
            return materialAdapter.getData().get(position).getId();
        } else if (getString(R.string.purchase_approval).equals(approvalType)) {
            return purchasesAdapter.getData().get(position).getId();
        } else if (getString(R.string.reimbursement_approval).equals(approvalType)) {
            return expenseAdapter.getData().get(position).getId();
        } else if (getString(R.string.task_confirm_approval).equals(approvalType)) {
            return taskAdapter.getData().get(position).getId();
        }
        return 0;
    }

    //获取审批列表
    private void loadApprovals() {

        // Returns without a request while the presenter has not been created yet.
        if (presenter == null)
            return;
        // Sends page and status to the request for this category. The result comes back through
        // the matching show callback.
        if (getString(R.string.task_approval).equals(approvalType)) {
            presenter.loadApprovalsTask(pageNum, status);
        } else if (getString(R.string.receive_approval).equals(approvalType)) {
            presenter.loadApprovalsMaterial(pageNum, status);
        } else if (getString(R.string.purchase_approval).equals(approvalType)) {
            presenter.loadApprovalsPurchases(pageNum, status);
        } else if (getString(R.string.reimbursement_approval).equals(approvalType)) {
            presenter.loadApprovalsExpense(pageNum, status);
        } else if (getString(R.string.task_confirm_approval).equals(approvalType)) {
            presenter.loadApprovalsWorkTask(pageNum, status);
        }
    }


    @Override
    public void showTaskApproval(ApprovalsTaskBean result) {
        // The counts are updated first, which also passes the refresh layout to setRefreshLayout.
        // Then the page's rows are merged into the adapter.
        updateCounts(result.getTotal_num(), result.getReviewing_num(), result.getApproved_num(), result.getRejected_num());
        List<ApprovalsTaskBean.TasksBean.DataBean> data = result.getTasks().getData();
        refreshAdapter(taskAdapter, data);
    }

    @Override
    public void showMaterialApproval(ApprovalsMaterialBean result) {
        updateCounts(result.getTotal_num(), result.getReviewing_num(), result.getApproved_num(), result.getRejected_num());
        List<ApprovalsMaterialBean.ReceivesBean.DataBean> data = result.getReceives().getData();
        refreshAdapter(materialAdapter, data);
    }

    @Override
    public void showPurchasesApproval(ApprovalsPurchasesBean result) {
        updateCounts(result.getTotal_num(), result.getReviewing_num(), result.getApproved_num(), result.getRejected_num());
        List<ApprovalsPurchasesBean.QuotationsBean.DataBean> data = result.getQuotations().getData();
        refreshAdapter(purchasesAdapter, data);
    }

    @Override
    public void showExpenseApproval(ApprovalsExpenseBean result) {
        updateCounts(result.getTotal_num(), result.getReviewing_num(), result.getApproved_num(), result.getRejected_num());
        List<ApprovalsExpenseBean.ReimbursementsBean.DataBean> data = result.getReimbursements().getData();
        refreshAdapter(expenseAdapter, data);
    }

    //审批通过
    @Override
    public void showApprovalEmpty(EmptyBean result, int id) {
        // After the success toast, looks for the first row whose id matches in the current
        // category's adapter. In the reviewing list that row is removed. Otherwise its status is
        // set to approved and the list is redrawn.
        showToast(getString(R.string.operate_success));
        if (getString(R.string.task_approval).equals(approvalType)) {
            List<ApprovalsTaskBean.TasksBean.DataBean> data = taskAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                int originId = data.get(i).getId();
                if (originId == id) {
                    if (getString(R.string.reviewing).equals(status)) {//当前待审浏览去除已经审批的项
                        taskAdapter.remove(i);
                    } else {
                        data.get(i).setStatus(getString(R.string.approved));
                        taskAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        } else if (getString(R.string.task_confirm_approval).equals(approvalType)) {
            List<ApprovalsTaskBean.TasksBean.DataBean> data = taskAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                int originId = data.get(i).getId();
                if (originId == id) {
                    if (getString(R.string.reviewing).equals(status)) {//当前待审浏览去除已经审批的项
                        taskAdapter.remove(i);
                    } else {
                        // Task confirm rows keep their result in confirm_status rather than
                        // status.
                        data.get(i).setConfirm_status(getString(R.string.approved));
                        taskAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        } else if (getString(R.string.receive_approval).equals(approvalType)) {
            List<ApprovalsMaterialBean.ReceivesBean.DataBean> data = materialAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                int originId = data.get(i).getId();
                if (originId == id) {
                    if (getString(R.string.reviewing).equals(status)) {//当前待审浏览去除已经审批的项
                        materialAdapter.remove(i);
                    } else {
                        data.get(i).setStatus(getString(R.string.approved));
                        materialAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        } else if (getString(R.string.purchase_approval).equals(approvalType)) {
            List<ApprovalsPurchasesBean.QuotationsBean.DataBean> data = purchasesAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                int originId = data.get(i).getId();
                if (originId == id) {
                    if (getString(R.string.reviewing).equals(status)) {//当前待审浏览去除已经审批的项
                        purchasesAdapter.remove(i);
                    } else {
                        data.get(i).setStatus(getString(R.string.approved));
                        purchasesAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        } else if (getString(R.string.reimbursement_approval).equals(approvalType)) {
            List<ApprovalsExpenseBean.ReimbursementsBean.DataBean> data = expenseAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                int originId = data.get(i).getId();
                if (originId == id) {
                    if (getString(R.string.reviewing).equals(status)) {//当前待审浏览去除已经审批的项
                        expenseAdapter.remove(i);
                    } else {
                        data.get(i).setStatus(getString(R.string.approved));
                        expenseAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }

    //审批拒绝
    @Override
    public void showApprovalError(EmptyBean result, int id) {
        // Follows the same search-and-update as showApprovalEmpty, but marks the matched row as
        // rejected.
        showToast(getString(R.string.operate_success));
        if (getString(R.string.task_approval).equals(approvalType)) {
            List<ApprovalsTaskBean.TasksBean.DataBean> data = taskAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                int originId = data.get(i).getId();
                if (originId == id) {
                    if (getString(R.string.reviewing).equals(status)) {//当前待审浏览去除已经审批的项
                        taskAdapter.remove(i);
                    } else {
                        data.get(i).setStatus(getString(R.string.rejected));
                        taskAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        } else if (getString(R.string.task_confirm_approval).equals(approvalType)) {
            List<ApprovalsTaskBean.TasksBean.DataBean> data = taskAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                int originId = data.get(i).getId();
                if (originId == id) {
                    if (getString(R.string.reviewing).equals(status)) {//当前待审浏览去除已经审批的项
                        taskAdapter.remove(i);
                    } else {
                        // As in the pass case, task confirm rows record the result in
                        // confirm_status.
                        data.get(i).setConfirm_status(getString(R.string.rejected));
                        taskAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        } else if (getString(R.string.receive_approval).equals(approvalType)) {
            List<ApprovalsMaterialBean.ReceivesBean.DataBean> data = materialAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                int originId = data.get(i).getId();
                if (originId == id) {
                    if (getString(R.string.reviewing).equals(status)) {//当前待审浏览去除已经审批的项
                        materialAdapter.remove(i);
                    } else {
                        data.get(i).setStatus(getString(R.string.rejected));
                        materialAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        } else if (getString(R.string.purchase_approval).equals(approvalType)) {
            List<ApprovalsPurchasesBean.QuotationsBean.DataBean> data = purchasesAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                int originId = data.get(i).getId();
                if (originId == id) {
                    if (getString(R.string.reviewing).equals(status)) {//当前待审浏览去除已经审批的项
                        purchasesAdapter.remove(i);
                    } else {
                        data.get(i).setStatus(getString(R.string.rejected));
                        purchasesAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        } else if (getString(R.string.reimbursement_approval).equals(approvalType)) {
            List<ApprovalsExpenseBean.ReimbursementsBean.DataBean> data = expenseAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                int originId = data.get(i).getId();
                if (originId == id) {
                    if (getString(R.string.reviewing).equals(status)) {//当前待审浏览去除已经审批的项
                        expenseAdapter.remove(i);
                    } else {
                        data.get(i).setStatus(getString(R.string.rejected));
                        expenseAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void showApprovalResult(String msg, String result) {
        // Passes the refresh layout to setRefreshLayout, then takes back a page raised by
        // onLoadMore, so the next load-more asks for that page again. Page 1 is left as it is.
        setRefreshLayout(binding.refreshLayout);
        if (pageNum != 1)
            pageNum--;
    }

    //更新审批列表数据
    private void refreshAdapter(BaseQuickAdapter adapter, List data) {
        // On page 1, an empty result clears the list and redraws it, and a non-empty one replaces
        // the list through setNewData. On later pages, rows are appended. If page 3 comes back
        // empty, pageNum drops to 2, so the next load-more asks for page 3 again.
        if (pageNum == 1) {
            if (data == null || data.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                adapter.setNewData(data);
            }
        } else {
            if (data == null || data.size() == 0) {
                if (pageNum != 1)
                    pageNum--;
            } else {
                adapter.getData().addAll(data);
                adapter.notifyDataSetChanged();
            }
        }
    }

    //更新审批类别数量
    private void updateCounts(int totalCount, int reviewCount, int approvedCount, int rejectedCount) {
        // The refresh layout is handed to setRefreshLayout even when no count listener is set.
        setRefreshLayout(binding.refreshLayout);
        if (countListener != null) {
            counts.clear();
            // 第一项固定为0
            counts.add(0);
            // After the fixed first entry come the reviewing, approved and rejected counts, so the
            // listener reads them by index 1, 2 and 3.
            counts.add(reviewCount);
            counts.add(approvedCount);
            counts.add(rejectedCount);
            countListener.onCountsChanged(counts);
        }
    }

    public void setCountListener(OnCountsChangedListener countListener) {
        this.countListener = countListener;
    }

    //确认/取消 dialog
    public CommonDialog showConfirmDialog(int type, int id) {
        // Created once with the MyDialog style and kept for later calls.
        if (confirmDialog == null) {
            confirmDialog = new CommonDialog(context, R.style.MyDialog);
        }

        // The dialog is shown first and then configured, so its text, style and listener are all
        // set on an open dialog.
        confirmDialog.show();
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setTextStyles(32.0F, R.color.base_black, 0, 28.0F, R.color.color_5F6A71, 8);
        // Type 0 is reject and type 1 is pass. Any other type keeps the title from the previous
        // call.
        if (type == 0) {
            confirmDialog.setTitle(getString(R.string.refuse_task_hint));
        } else if (type == 1) {
            confirmDialog.setTitle(getString(R.string.pass_task_hint));
        }
        confirmDialog.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        confirmDialog.getOkView().setText(getString(R.string.confirm));
        confirmDialog.getOkView().setTextColor(context.getResources().getColor(R.color.base_black));
        confirmDialog.getCancelView().setText(getString(R.string.cancel));
        confirmDialog.getCancelView().setTextColor(context.getResources().getColor(R.color.base_black));
        // Each call replaces the OK listener, which captures this call's type and id. The dialog
        // is dismissed before the presenter call is made.
        confirmDialog.getOkView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                // Each category maps a reject to its own presenter method. If no category matches,
                // the dialog just closes.
                if (type == 0) {// 拒绝操作
                    if (getString(R.string.task_approval).equals(approvalType)) {
                        presenter.closeOrder(id);
                    } else if (getString(R.string.receive_approval).equals(approvalType)) {
                        presenter.withdrawOrder(id);
                    } else if (getString(R.string.purchase_approval).equals(approvalType)) {
                        presenter.completeOrder(id);
                    } else if (getString(R.string.reimbursement_approval).equals(approvalType)) {
                        presenter.cancelOrder2(id);
                    } else if (getString(R.string.task_confirm_approval).equals(approvalType)) {
                        presenter.cancelOrder(id);
                    }
                } else if (type == 1) {// 通过操作
                    // Each category maps a pass to its own presenter method, chosen by the same
                    // string checks as for reject.
                    if (getString(R.string.task_approval).equals(approvalType)) {
                        presenter.approveOrder(id);
                    } else if (getString(R.string.receive_approval).equals(approvalType)) {
                        presenter.confirmOrder(id);
                    } else if (getString(R.string.purchase_approval).equals(approvalType)) {
                        presenter.receiveOrder(id);
                    } else if (getString(R.string.reimbursement_approval).equals(approvalType)) {
                        presenter.deleteOrder(id);
                    } else if (getString(R.string.task_confirm_approval).equals(approvalType)) {
                        presenter.cancelOrder(id);
                    }
                }
            }
        });
        return confirmDialog;
    }

    /**
     * Receives the four counts built in updateCounts each time a list response arrives, as long as
     * a listener is set.
     */
    public interface OnCountsChangedListener {
        void onCountsChanged(List<Integer> counts);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
