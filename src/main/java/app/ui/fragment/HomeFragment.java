/*
 * Shows the home grid of feature modules for the selected company and lets the user switch company
 * from a dialog opened by the title. Company data arrives through showUserInfo, which fills the
 * shared companies list and picks a company. selectCompany stores that company's id in
 * MyApplication, updates the title and asks the presenter for its modules. The presenter answers
 * through showCompany, which sets the current tab from the user's identity, passes the data to the
 * host MainActivity and fills the adapter. Tapping a module opens the screen whose key matches,
 * but only after checkLogin passes.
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
import com.obmetia.architect.activity.DataBankActivity;
import com.obmetia.architect.activity.ExpenseActivity;
import com.obmetia.architect.activity.GetAndReturnMaterialActivity;
import com.obmetia.architect.activity.GroupManageActivity;
import com.obmetia.architect.activity.MainActivity;
import com.obmetia.architect.activity.MaterialAndToolActivity;
import com.obmetia.architect.activity.PerformanceActivity;
import com.obmetia.architect.activity.ProjectManageActivity;
import com.obmetia.architect.activity.ProjectPublishActivity;
import com.obmetia.architect.activity.StepPublishActivity;
import com.obmetia.architect.activity.StockActivity;
import com.obmetia.architect.activity.TaskListActivity;
import com.obmetia.architect.activity.WorkListActivity;
import com.obmetia.architect.adapter.HomeRvAdapter;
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
import app.ui.binding.FragmentHomeBinding;
import app.ui.view.CompanyShowView;
import app.util2.CommonUtils;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomePresenter<CompanyShowView>, CompanyShowView>
        implements CompanyShowView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener, CompanyListDialog.OnCompanySelectListener {

    private View titleView;
    private MyGridLayoutManager layoutManager;
    private HomeRvAdapter adapter;
    /**
     * Id of the selected company as a string, sent with every module request; it holds the nothing
     * string when the user has no companies.
     */
    private String companyId;
    /**
     * Created on first use and reused for later openings.
     */
    private CompanyListDialog companyDialog;
    /**
     * List owned by this fragment and handed to the dialog; showUserInfo clears and refills it in
     * place rather than replacing it.
     */
    private List<UserInfoBean.CompaniesBean> companies;

    @Override
    public FragmentHomeBinding createBinding() {
        return FragmentHomeBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void setForceLoad(boolean forceLoad) {
        super.setForceLoad(forceLoad);
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        setNeedLoad(false);
        onVisibleReload();
    }

    @Override
    public void initData() {
        super.initData();
        // Created here, so showUserInfo ignores any user info that arrives before initData has
        // run.
        companies = new ArrayList<>();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        adapter = new HomeRvAdapter(R.layout.home_item);
        // Two columns, so modules are laid out in pairs.
        layoutManager = new MyGridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemChildClickListener(this);
        setAdapterData(adapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.titleLl.setOnClickListener(this);
    }

    private void showCompanyDialog() {
        // The dialog gets the current list and selected id each time it opens, so it shows the
        // latest showUserInfo result, and this fragment receives the selection.
        if (companyDialog == null) {
            companyDialog = new CompanyListDialog(context);
        }
        companyDialog.setData(companies, getString(R.string.listDialog_title), companyId, this);
        companyDialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_ll) {
            showCompanyDialog();
        }
    }

    @Override
    public boolean onItemChildClick(@NonNull BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Only taps on a module's home_item_ll view are handled; other child views return false
        // with no action.
        if (id == R.id.home_item_ll) {
            CompanyShowBean.ModulesBean.HomeBean homeBean = this.adapter.getData().get(position);
            String key = homeBean.getKey();
            String title = homeBean.getName();
            // Nothing opens when checkLogin fails. The module key is matched against the string
            // resources in order, the module's name is passed as the screen title, and an unknown
            // key does nothing.
            if (checkLogin()) {
                if (getString(R.string.home_itme1_key).equals(key)) {//项目发布
                    startActivity(new Intent(context, ProjectPublishActivity.class).putExtra("title", title));
                } else if (getString(R.string.home_itme2_key).equals(key)) {//项目管理
                    startActivity(new Intent(context, ProjectManageActivity.class).putExtra("title", title));
                } else if (getString(R.string.home_itme3_key).equals(key)) {//里程碑管理
                    startActivity(new Intent(context, StepPublishActivity.class).putExtra("title", title));
                } else if (getString(R.string.home_itme4_key).equals(key)) {//用工管理
                    startActivity(new Intent(context, WorkListActivity.class).putExtra("title", title));
                } else if (getString(R.string.home_itme5_key).equals(key)) {//任务列表
                    startActivity(new Intent(context, TaskListActivity.class).putExtra("title", title));
                } else if (getString(R.string.home_itme6_key).equals(key)) {//比价业绩
                    startActivity(new Intent(context, PerformanceActivity.class).putExtra("title", title));
                } else if (getString(R.string.home_itme7_key).equals(key)) {//材料出入库
                    startActivity(new Intent(context, GetAndReturnMaterialActivity.class).putExtra("title", title));
                } else if (getString(R.string.home_itme8_key).equals(key)) {//班组管理
                    startActivity(new Intent(context, GroupManageActivity.class).putExtra("title", title));
                } else if (getString(R.string.home_itme9_key).equals(key)) {//材料工具
                    startActivity(new Intent(context, MaterialAndToolActivity.class).putExtra("title", title));
                } else if (getString(R.string.home_itme10_key).equals(key)) {//进销存
                    startActivity(new Intent(context, StockActivity.class).putExtra("title", title));
                } else if (getString(R.string.home_itme11_key).equals(key)) {//费用管理
                    startActivity(new Intent(context, ExpenseActivity.class).putExtra("title", title));
                } else if (getString(R.string.home_itme12_key).equals(key)) {//数据银行
                    startActivity(new Intent(context, DataBankActivity.class).putExtra("title", title));
                }
            }
        }
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load more and refresh both rerun onVisibleReload, because loadModules fetches the module
        // grid in one request with no page number.
        onVisibleReload();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onVisibleReload();
    }

    @Override
    public void onPrepare() throws Exception {
        super.onPrepare();
    }

    @Override
    public void reload() {
        // Reloads modules for the current companyId without fetching the company list again.
        loadModules();
    }

    private void loadModules() {
        // Without a presenter nothing is requested.
        if (presenter != null) {
            presenter.loadCompanyShow(companyId);
        }
    }

    /**
     * 显示首页用户信息
     */
    @Override
    public void showUserInfo(UserInfoBean data) {
        // Returns early when initData has not created the list or the response has no company
        // list, which keeps the current selection.
        if (companies == null) return;
        List<UserInfoBean.CompaniesBean> companyList = data.getCompanies();
        if (companyList == null) return;
        companies.clear();
        companies.addAll(companyList);
        int size = companyList.size();
        if (size > 0) {
            String oldId = MyApplication.getCompany();
            // When the check passes, the company whose id matches the stored one is selected. If
            // none matches, the first company is selected.
            // Otherwise the first company is taken.
            if (StringUtils.isNotEmpty(oldId)) {
                // Ids are compared as strings, so a stored "12" matches a company whose numeric id
                // is 12.
                UserInfoBean.CompaniesBean selected = companyList.get(0);
                for (UserInfoBean.CompaniesBean bean : companyList) {
                    if (oldId.equals(String.valueOf(bean.getId()))) {
                        selected = bean;
                        break;
                    }
                }
                selectCompany(selected);
            } else {
                selectCompany(companyList.get(0));
            }
        } else {
            // With no companies the id becomes the nothing string and no module request is made.
            companyId = getString(R.string.nothing);
        }
    }

    @Override
    public HomePresenter<CompanyShowView> createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void showCompany(CompanyShowBean data) {
        setRefreshLayout(binding.refreshLayout);
        // Maps the identity to tab numbers 1 to 6; an identity that matches none of them leaves
        // the current tab unchanged.
        String type = data.getIdentity();
        if (getString(R.string.userType_admin).equals(type)) {
            MyApplication.setCurrentTab(1);
        } else if (getString(R.string.userType_laborer).equals(type)) {
            MyApplication.setCurrentTab(2);
        } else if (getString(R.string.userType_storekeeper).equals(type)) {
            MyApplication.setCurrentTab(3);
        } else if (getString(R.string.userType_collaborator).equals(type)) {
            MyApplication.setCurrentTab(4);
        } else if (getString(R.string.userType_custom).equals(type)) {
            MyApplication.setCurrentTab(5);
        } else if (getString(R.string.userType_task_list_adminer).equals(type)) {
            MyApplication.setCurrentTab(6);
        }
        CompanyShowBean.ModulesBean module = data.getModules();
        ((MainActivity) activity).showCompanyModules(data);
        List<CompanyShowBean.ModulesBean.HomeBean> mList = module.getHome();
        // Replaces all grid items with this company's home modules.
        adapter.setNewData(mList);
    }

    @Override
    public void showApprovalsNum(ApprovalsNumBean data) {

    }

    /**
     * 选择公司
     */
    private void selectCompany(UserInfoBean.CompaniesBean bean) {
        // The id is stored in MyApplication so showUserInfo can pick the same company next time,
        // and loadModules then fetches that company's grid.
        companyId = String.valueOf(bean.getId());
        MyApplication.setCompany(companyId);
        binding.homeTitleTv.setText(CommonUtils.nullToEmpty(bean.getName()));
        loadModules();
    }

    @Override
    public void showCompanyResult(String msg, String type) {
        // Only passes the refresh layout on; msg and type are not used.
        setRefreshLayout(binding.refreshLayout);
    }

    @Override
    public void onCompanySelected(UserInfoBean.CompaniesBean company) {
        // Goes through selectCompany so a choice made in the dialog is stored and reloads the
        // modules the same way an automatic choice does.
        binding.homeTitleTv.setText(CommonUtils.nullToEmpty(company.getName()));
        selectCompany(company);
    }

    @Override
    public void loadData() {

    }
}
