/*
 * Shows the current company's approval modules as a two-column grid with a pending count on each
 * module, with pull-to-refresh and load-more. A forced load or a reload asks HomePresenter for the
 * company view. showCompany sets the current tab from the user's identity and replaces the list
 * while keeping counts already shown; when forceLoad is set, it also requests approval counts,
 * which showApprovalsNum writes onto the matching items. Tapping a module opens CheckOrderActivity
 * with the module's key and name once checkLogin passes.
 */
package app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.activity.CheckOrderActivity;
import com.obmetia.architect.adapter.CheckRvAdapter;
import com.obmetia.architect.bean.ApprovalsNumBean;
import com.obmetia.architect.bean.CompanyShowBean;
import com.obmetia.architect.presenter.HomePresenter;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseFragment;
import app.dialog.CompanyListDialog;
import app.ui.binding.FragmentCheckBinding;
import app.ui.view.CompanyShowView;
import app.util2.CommonUtils;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核界面
 */
public class ApprovalFragment extends BaseFragment<FragmentCheckBinding, HomePresenter, CompanyShowView> implements CompanyShowView, BaseQuickAdapter.OnItemChildClickListener,
        OnRefreshLoadMoreListener {

    public CheckRvAdapter checkAdapter;
    public MyGridLayoutManager gridLayoutManager;
    public View rootView;
    public CompanyListDialog helper;
    public List<UserInfoBean.CompaniesBean> companies;
    public String companyId;

    public static ApprovalFragment newInstance() {
        Bundle args = new Bundle();
        ApprovalFragment fragment = new ApprovalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void initView() {
        // With need-load switched off, the first load is started here through onVisibleReload.
        setNeedLoad(false);
        onVisibleReload();
    }

    @Override
    public void initData() {
        super.initData();
        companies = new ArrayList<>();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        binding.refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能

        checkAdapter = new CheckRvAdapter(R.layout.check_item);
        gridLayoutManager = new MyGridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);
        // Once the adapter is bound to the grid, child clicks inside item views reach
        // onItemChildClick through the listener set next.
        checkAdapter.bindToRecyclerView(binding.recyclerView);
        checkAdapter.setOnItemChildClickListener(this);
        setAdapterData(checkAdapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.toolbar.getRoot().setBackground(getResources().getDrawable(com.just.agentweb.R.color.white));
        binding.toolbar.backImg.setVisibility(View.GONE);
        binding.toolbar.titleTv.setText(getString(R.string.check_title));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the item_ll child are handled, and the tapped item's key chooses the
        // branch. Each of the five listed keys opens the same CheckOrderActivity with "type" set
        // to the key and "title" set to the display name, so that screen works from those extras.
        // Any other key, or a failed checkLogin, starts nothing.
        switch (view.getId()) {
            case R.id.item_ll:
                CompanyShowBean.ModulesBean.ApprovalBean itemApproval = checkAdapter.getData().get(position);
                String key = itemApproval.getKey();
                String name = itemApproval.getName();
                if (checkLogin()) {
                    if (getString(R.string.purchase_approval).equals(key)) {
                        startActivity(new Intent(context, CheckOrderActivity.class).putExtra("type", key).putExtra("title", name));
                    } else if (getString(R.string.task_approval).equals(key)) {
                        startActivity(new Intent(context, CheckOrderActivity.class).putExtra("type", key).putExtra("title", name));
                    } else if (getString(R.string.receive_approval).equals(key)) {
                        startActivity(new Intent(context, CheckOrderActivity.class).putExtra("type", key).putExtra("title", name));
                    } else if (getString(R.string.reimbursement_approval).equals(key)) {
                        startActivity(new Intent(context, CheckOrderActivity.class).putExtra("type", key).putExtra("title", name));
                    } else if (getString(R.string.task_confirm_approval).equals(key)) {
                        startActivity(new Intent(context, CheckOrderActivity.class).putExtra("type", key).putExtra("title", name));
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more and pull-to-refresh both rerun the same reload; no page offset is passed, so
        // load-more fetches the whole module set again.
        onVisibleReload();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onVisibleReload();
    }

    @Override
    public void onPrepare() throws Exception {
        super.onPrepare();
        // Counts are requested here as well as after showCompany, but in both places only while
        // forceLoad is set.
        stopRefresh();
    }

    private void stopRefresh() {
        // forceLoad is kept by the base class through setForceLoad. When it is false, neither this
        // method nor showCompany fetches counts, and items keep whatever num values they already
        // carry.
        if (forceLoad){
            presenter.loadApprovalsNum();
        }

    }

    @Override
    public FragmentCheckBinding createBinding() {
        return FragmentCheckBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void setForceLoad(boolean force) {
        super.setForceLoad(force);
        // A false flag only updates the base-class state and loads nothing.
        if (!force) {
            return;
        }
        // The stored company id is written back unchanged before loading. With no company stored,
        // the grid is emptied in place so no earlier company's modules stay visible.
        companyId = MyApplication.getCompany();
        if (StringUtils.isNotEmpty(companyId)) {
            MyApplication.setCompany(companyId);
            loadCompanyData();
        } else {
            checkAdapter.getData().clear();
            checkAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void reload() {
        loadCompanyData();
    }

    private void loadCompanyData() {
        // If the presenter does not exist yet, the request is dropped rather than queued.
        if (presenter != null) {
            presenter.loadCompanyShow(companyId);
        }
    }

    @Override
    public void showCompany(CompanyShowBean companyShowBean) {
        setRefreshLayout(binding.refreshLayout);
        String identity = companyShowBean.getIdentity();
        // Identity strings map to tab indexes 1 to 5 in the order admin, laborer, storekeeper,
        // collaborator, custom. An identity matching none of them leaves the current tab
        // unchanged.
        if (getString(R.string.userType_admin).equals(identity)) {
            MyApplication.setCurrentTab(1);
        } else if (getString(R.string.userType_laborer).equals(identity)) {
            MyApplication.setCurrentTab(2);
        } else if (getString(R.string.userType_storekeeper).equals(identity)) {
            MyApplication.setCurrentTab(3);
        } else if (getString(R.string.userType_collaborator).equals(identity)) {
            MyApplication.setCurrentTab(4);
        } else if (getString(R.string.userType_custom).equals(identity)) {
            MyApplication.setCurrentTab(5);
        }
        List<CompanyShowBean.ModulesBean.ApprovalBean> approval = companyShowBean.getModules().getApproval();//接口返回列表数据
        List<CompanyShowBean.ModulesBean.ApprovalBean> beanList = checkAdapter.getData();//view上列表数据
        // Counts are copied by key from the items currently shown onto the newly received ones, so
        // badges stay visible until fresh counts arrive. For example, if the grid shows key K with
        // num 3 and the response contains K again, the new K item gets num 3. A key not shown
        // before keeps the num it came with.
        if (approval != null && approval.size() > 0) {
            for (int i = 0; i < approval.size(); i++) {
                CompanyShowBean.ModulesBean.ApprovalBean approvalBean = approval.get(i);
                for (int j = 0; j < beanList.size(); j++) {
                    if (CommonUtils.nullToEmpty(beanList.get(j).getKey()).equals(approvalBean.getKey())) {
                        approvalBean.setNum(beanList.get(j).getNum());
                        break;
                    }
                }
            }
        }
        // Counts are requested only after the new list is in the adapter, so showApprovalsNum
        // writes onto these items.
        checkAdapter.setNewData(approval);
        stopRefresh();
    }

    @Override
    public void showApprovalsNum(ApprovalsNumBean approvalsNumBean) {
        // Each shown item takes the count from the response field that matches its key. Items with
        // other keys keep their previous num, and the grid is redrawn once after the loop.
        List<CompanyShowBean.ModulesBean.ApprovalBean> data = checkAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            CompanyShowBean.ModulesBean.ApprovalBean approvalBean = data.get(i);
            if (getString(R.string.purchase_approval).equals(approvalBean.getKey())) {
                approvalBean.setNum(approvalsNumBean.getPurchase_approval());
            } else if (getString(R.string.task_approval).equals(approvalBean.getKey())) {
                approvalBean.setNum(approvalsNumBean.getTask_approval());
            } else if (getString(R.string.receive_approval).equals(approvalBean.getKey())) {
                approvalBean.setNum(approvalsNumBean.getReceive_approval());
            } else if (getString(R.string.reimbursement_approval).equals(approvalBean.getKey())) {
                approvalBean.setNum(approvalsNumBean.getReimbursement_approval());
            } else if (getString(R.string.task_confirm_approval).equals(approvalBean.getKey())) {
                approvalBean.setNum(approvalsNumBean.getTask_confirm_approval());
            }
        }
        checkAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void showCompanyResult(String result, String code) {
        // The result-only path calls setRefreshLayout just as showCompany does, so both outcomes
        // of the company request pass the refresh layout to the base class.
        setRefreshLayout(binding.refreshLayout);
    }

    @Override
    public void loadData() {

    }
}
