/*
 * Shows a paged list of material or tool plans filtered by planStatus, and opens screens to view,
 * publish or edit a plan. initData sets up the refresh layout and adapter, and initView then
 * depends on that adapter when it applies the category and loads the first page. Requests go
 * through refreshData or onLoadMore into loadPlans. The result comes back through
 * showMaterialAndTool to applyData, which replaces the list for page 1 and appends for later
 * pages. Detail and publish screens are opened for a result, and onActivityResult reloads from
 * page 1 when they report a matching result code.
 */
package app.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.activity.PlanDetailActivity;
import com.obmetia.architect.activity.PlanPublishActivity;
import com.obmetia.architect.adapter.MaterialAndToolRvAdapter;
import com.obmetia.architect.bean.MaterialAndToolBean;
import com.obmetia.architect.presenter.MaterialAndToolPresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseFragment;
import app.ui.binding.MaterialToolBinding;
import app.ui.dialog.CommonDialog;
import app.ui.view.MaterialAndToolView;

import java.util.List;

public class MaterialToolListFragment extends
    BaseFragment<MaterialToolBinding, MaterialAndToolPresenter<MaterialAndToolView>, MaterialAndToolView>
    implements OnRefreshLoadMoreListener, MaterialAndToolView, BaseQuickAdapter.OnItemChildClickListener {

    public MaterialAndToolRvAdapter adapter;
    public MyGridLayoutManager layoutManager;
    public int pageIndex;
    public String planStatus;
    public boolean refreshOnStart;
    /**
     * Last page returned by the presenter; the adapter keeps the combined list.
     */
    public List<MaterialAndToolBean.DataBean> planList;

    public CommonDialog planHelper;
    public int count;

    public MaterialToolListFragment() {
    }


    /**
     * Stores the filter and the auto-load flag, and returns this for chaining; set these before
     * initView runs.
     */
    public MaterialToolListFragment configure(String planStatus, boolean refreshOnStart) {
        this.planStatus = planStatus;
        this.refreshOnStart = refreshOnStart;
        return this;
    }


    @Override
    public void initView() {
        pageIndex = 1;

        binding.confirmBar.commitTv.setOnClickListener(this);
        binding.confirmBar.commitTv.setText(getString(R.string.plan_publish_title));

        // adapter is created in initData, so initData must run before initView.
        adapter.setCategory(planStatus);
        if (refreshOnStart) {
            refreshData();
        }

        // When the application's current tab is 1, the publish bar is hidden.
        if (MyApplication.getCurrentTab() == 1) {
            binding.confirmBar.getRoot().setVisibility(View.GONE);
        }


    }


    @Override
    public void initData() {
        super.initData();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);

        adapter = new MaterialAndToolRvAdapter(R.layout.work_list_item);
        layoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemChildClickListener(this);
        // Builds the detail title from the list type and the row's plan_type. For example, a
        // material list with plan_type equal to the total string gets material_text plus
        // total_title_text. Any other pairing leaves the title null. The request code 1 ties the
        // result back to onActivityResult.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String title = null;
                MaterialAndToolBean.DataBean dataBean = (MaterialAndToolBean.DataBean) MaterialToolListFragment.this.adapter.getData()
                    .get(position);
                String plan_type = dataBean.getPlan_type();
                if (context.getString(R.string.material).equals(planStatus)) {
                    if (context.getString(R.string.total).equals(plan_type)) {
                        title = context.getString(R.string.material_text) + context.getString(
                            R.string.total_title_text);
                    } else if (context.getString(R.string.batch).equals(plan_type)) {
                        title = context.getString(R.string.material_text) + context.getString(
                            R.string.batch_title_text);
                    }
                } else if (context.getString(R.string.tool).equals(planStatus)) {
                    if (context.getString(R.string.total).equals(plan_type)) {
                        title = context.getString(R.string.tool_text) + context.getString(
                            R.string.total_title_text);
                    } else if (context.getString(R.string.batch).equals(plan_type)) {
                        title = context.getString(R.string.tool_text) + context.getString(R.string.batch_title_text);
                    }
                }

                startActivityForResult(new Intent(context, PlanDetailActivity.class)
                    .putExtra("title", title)
                    .putExtra("plan_type", plan_type)
                    .putExtra("id", dataBean.getId()), 1);

            }
        });
        // Sets the empty-state text and icon on the adapter.
        setAdapterData(adapter, getString(R.string.data_nothing),
            R.drawable.icon_order_none);
    }

    /**
     * Reloads from page 1 when nothing has arrived yet or the list is empty.
     */
    @Override
    public void onReady() {
        if (planList == null || adapter.getData().size() == 0) {
            refreshData();
        }
    }

    @Override
    public MaterialAndToolPresenter<MaterialAndToolView> createPresenter() {
        return new MaterialAndToolPresenter<>();
    }

    @Override
    public MaterialToolBinding createBinding() {
        return MaterialToolBinding.inflate(LayoutInflater.from(context));
    }


    @Override
    public void showMaterialAndTool(MaterialAndToolBean bean) {
        setRefreshLayout(binding.refreshLayout);
        planList = bean.getData();
        applyData();
    }

    /**
     * Sends no request while the presenter is null, so pageIndex can change without any fetch.
     */
    private void loadPlans() {
        if (presenter != null) {
            presenter.loadMaterialAndTools(pageIndex, planStatus);
        }
    }

    /**
     * Page 1 replaces or clears the list. A later page is appended. An empty later page moves the
     * counter back; for example, an empty page 4 returns pageIndex to 3, so the next load-more
     * asks for page 4 again.
     */
    private void applyData() {
        if (pageIndex == 1) {
            if (planList == null || planList.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                adapter.setNewData(planList);
            }
        } else {
            if (planList == null || planList.size() == 0) {
                if (pageIndex != 1) {
                    pageIndex--;
                }
            } else {
                adapter.getData().addAll(planList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Moves the counter back after a later-page request, so the same page is requested again on
     * the next load-more.
     */
    @Override
    public void showLoading() {
        setRefreshLayout(binding.refreshLayout);
        if (pageIndex != 1) {
            pageIndex--;
        }
    }


    /**
     * Reloads only when the result code equals the request code for codes 1, 3 or 4; every other
     * pairing keeps the current list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            if (resultCode == 3) {
                refreshData();
            }
        } else if (requestCode == 4) {
            if (resultCode == 4) {
                refreshData();
            }
        } else if (requestCode == 1) {
            if (resultCode == 1) {
                refreshData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_tv:
                // type 2 with no id opens the publish screen to create a new plan under the
                // current status.
                startActivityForResult(new Intent(context, PlanPublishActivity.class)
                    .putExtra("title", getString(R.string.plan_publish_title))
                    .putExtra("status", planStatus)
                    .putExtra("type", 2), 1);
                break;
        }
    }

    /**
     * Acts only when the tapped refuse_tv shows the edit text. It then opens the publish screen in
     * edit mode, type 1, with the row's id.
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        String title = "";
        MaterialAndToolBean.DataBean dataBean = this.adapter.getData()
            .get(position);
        switch (view.getId()) {
            case R.id.refuse_tv:
                title = ((TextView) view).getText().toString().trim();
                if (getString(R.string.edit).equals(title)) {
                    startActivityForResult(new Intent(context, PlanPublishActivity.class)
                        .putExtra("title", getString(R.string.plan_publish_title)).putExtra("id",
                            dataBean.getId()).putExtra("status", planStatus)
                        .putExtra("type", 1), 1);
                }
                break;
        }
        return false;
    }

    /**
     * With an empty list, a load-more falls back to a full reload from page 1 instead of asking
     * for page 2.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (presenter == null) {
            return;
        }
        if (adapter.getData().size() == 0) {
            refreshData();
        } else {
            pageIndex++;
            loadPlans();
        }
    }

    /**
     * Always returns false after starting the page-1 request.
     */
    @Override
    public boolean refreshData() {
        pageIndex = 1;
        loadPlans();
        return false;
    }

    @Override
    public void afterInit() {

    }


    @Override
    public void beforeDestroy() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }
}
