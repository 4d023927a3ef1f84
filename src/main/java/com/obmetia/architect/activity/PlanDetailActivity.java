/*
 * Shows the read-only detail of one plan. initPage reads the "plan_type", "title" and "id" extras,
 * hides the confirm bar and asks the presenter to load the plan by id. onPageInit returns early
 * until loaded is true. showPlanDetail sets loaded, type and planType from the bean, then calls
 * onPageInit itself, so the list, adapter and header are built from those values before the items
 * reach the adapter. Refresh and load-more are both switched off when the list is built.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.PlanDetailRvAdapter;
import com.obmetia.architect.bean.PlanDetailBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.EditMaterialListPresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.binding.EditMaterialListBinding;
import app.util2.CommonUtils;
import app.ui.view.PlanView;

/**
 * 配料单详情
 */

public class PlanDetailActivity extends BaseActivity<EditMaterialListBinding, EditMaterialListPresenter<PlanView>, PlanView>
        implements PlanView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Created in onPageInit only after loaded is true, so it is null until showPlanDetail has run.
     */
    public PlanDetailRvAdapter adapter;
    public int pageSize;
    /**
     * Current page number: loadFirstPage sets it to 1 and onLoadMore increments it before loading.
     */
    public int page;
    public android.content.Intent intent;
    /**
     * Gate for onPageInit; set only in showPlanDetail, so calls before the plan arrives build
     * nothing.
     */
    public boolean loaded;
    /**
     * Taken from the intent and handed to the adapter's mode; it is separate from planType, which
     * comes from the loaded bean.
     */
    public String planTypeExtra;
    /**
     * Both come from the loaded bean and pick the header's texts and the batch-total column's
     * visibility.
     */
    public String type, planType;
    public TextView titleView;
    public TextView numberView;

    private void loadData() {
    }

    private void initHeader() {
        // Inflated with no parent and attached through the adapter, so this must run after the
        // adapter exists.
        View headerView = View.inflate(context, R.layout.plan_detail_header, null);
        numberView = headerView.findViewById(R.id.number_tv);
        TextView batchTotalTv = headerView.findViewById(R.id.batchTotal_tv);
        // The resource string is the receiver of equals, so a null planType falls into the else
        // branch: only a value equal to the "total" text gets total_number_text, and anything
        // else, null included, gets batch_number_title.
        if (context.getString(R.string.total).equals(planType)) {
            numberView.setText(getString(R.string.total_number_text));
        } else {
            numberView.setText(getString(R.string.batch_number_title));
        }
        titleView = headerView.findViewById(R.id.title_tv);
        adapter.addHeaderView(headerView);
        if (context.getString(R.string.material).equals(type)) {
            titleView.setText(context.getString(R.string.material_title));
        } else {
            titleView.setText(context.getString(R.string.tool_title));
        }
        // Visible for "total" and gone for "batch"; any other planType leaves the layout's own
        // visibility in place.
        if (context.getString(R.string.total).equals(planType)) {
            batchTotalTv.setVisibility(View.VISIBLE);
        } else if (context.getString(R.string.batch).equals(planType)) {
            batchTotalTv.setVisibility(View.GONE);
        }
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
        intent = getIntent();
        // Kept for onPageInit, which passes it to the adapter's mode.
        planTypeExtra = intent.getStringExtra("plan_type");

        binding.toolbar.titleTv.setText(CommonUtils.nullToEmpty(intent.getStringExtra("title")));
        binding.comfirm.getRoot().setVisibility(View.GONE);
        // An absent "id" extra defaults to -1, and the request is still sent with that value.
        presenter.loadPlanDetail(intent.getIntExtra("id", -1));
    }

    @Override
    public EditMaterialListPresenter createPresenter() {
        return new EditMaterialListPresenter();
    }

    @Override
    public EditMaterialListBinding createBinding() {
        return EditMaterialListBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFirstPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before loading, so the request asks for the next page.
        page++;
        loadData();
    }

    public void loadFirstPage() {
        page = 1;
        loadData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPageInit() {
        super.onPageInit();
        // The list is only set up once the plan detail has been loaded
        if (!loaded) {
            return;
        }
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Both gestures are disabled, so the refresh and load-more callbacks are not triggered by
        // the user here.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        // Each pass through this method replaces the adapter and re-adds the header, so the list
        // is rebuilt whenever onPageInit runs with loaded set.
        adapter = new PlanDetailRvAdapter(R.layout.plan_detail_item);
        adapter.setMode(planTypeExtra);
        adapter.setOnItemChildClickListener(this);
        MyGridLayoutManager manager = new MyGridLayoutManager(context, 1, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);
        binding.recyclerView.setAdapter(adapter);
        // The header reads type and planType, which showPlanDetail has already set before calling
        // onPageInit.
        initHeader();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit_tv:
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
        }
        return false;
    }

    @Override
    public void showPlanDetail(PlanDetailBean bean) {
        // Must be set before onPageInit below; otherwise that call returns early and the adapter
        // used on the last line would still be null.
        loaded = true;
        type = bean.getType();
        planType = bean.getPlan_type();
        onPageInit();
        // Runs after onPageInit so the items go into the adapter just attached to the list.
        adapter.setNewData(bean.getList());
    }
}
