/*
 * Shows a list of ProductsBean items passed in the "data" extra, in an editable form. The "type"
 * extra and the plan type decide the item layout, the header labels and whether the confirm bar is
 * shown. onPageInit reads the extras, builds the adapter and then the header; initPage loads the
 * passed list into it. The user can delete rows. Commit writes the current list back into the
 * launching intent and finishes with result code 1. showPlanDetail rebuilds the page from a server
 * plan and replaces the list.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.EditMaterialRvAdapter;
import com.obmetia.architect.bean.PlanDetailBean;
import com.obmetia.architect.bean.ProductsBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.EditMaterialListPresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.binding.EditMaterialListBinding;
import app.ui.view.PlanView;
import app.util2.CommonUtils;
import app.util2.KeyboardUtils;

import java.util.ArrayList;

public class EditMaterialListActivity extends BaseActivity<EditMaterialListBinding, EditMaterialListPresenter<PlanView>, PlanView> implements PlanView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Page counter set by loadFirstPage and onLoadMore; refresh and load-more are switched off in
     * onPageInit.
     */
    public int page;
    public EditMaterialRvAdapter adapter;
    /**
     * Mode from the "type" extra, default 1. It selects the item layout, the header labels, the
     * adapter mode and the confirm-bar visibility.
     */
    public int type;
    public String status;
    /**
     * Compared with localized strings (batch, total, stock_out). initHeader overwrites it with
     * stock_out for types 4 and 5.
     */
    public String planType;
    /**
     * Kept so initPage can read "data" later and commit can return the edited list in this same
     * intent.
     */
    public Intent intent;
    /**
     * The title view inside whichever header was inflated; onPageInit sets its text after
     * initHeader.
     */
    public TextView titleTv;


    /**
     * Needs the adapter already built, because it calls adapter.setTypeAndMode and setHeaderView;
     * onPageInit therefore calls it after creating the adapter.
     */
    private void initHeader() {
        View header = null;
        // Batch plans use the plan header with its default labels, whatever the type is.
        if (context.getString(R.string.batch).equals(planType)) {
            header = View.inflate(context, R.layout.plan_edit_header, null);
        } else {
            if (type == 5) {
                header = View.inflate(context, R.layout.plan_edit_header, null);
                TextView numberTv = header.findViewById(R.id.number_tv);
                numberTv.setText(getString(R.string.stock_out_num));
                TextView leaveNumTv = header.findViewById(R.id.leaveNum_tv);
                leaveNumTv.setText(getString(R.string.return_header_stock));
                // Types 4 and 5 rewrite planType to stock_out and pass it to the adapter again,
                // because the adapter was given the original planType when it was built.
                planType = getString(R.string.stock_out);
                adapter.setTypeAndMode(planType, type);
            } else if (type == 4) {
                header = View.inflate(context, R.layout.plan_edit_header, null);
                TextView numberTv = header.findViewById(R.id.number_tv);
                numberTv.setText(getString(R.string.stock_out_num));
                planType = getString(R.string.stock_out);
                adapter.setTypeAndMode(planType, type);
            } else if (type == 1) {
                header = View.inflate(context, R.layout.plan_edit_header, null);
                TextView leaveNumTv = header.findViewById(R.id.leaveNum_tv);
                leaveNumTv.setText(getString(R.string.total_number_text));
                TextView numberTv = header.findViewById(R.id.number_tv);
                numberTv.setText(getString(R.string.edit_number_title));
            } else {
                // Any type other than 1, 4 or 5 (for a non-batch plan) uses the material header.
                header = View.inflate(context, R.layout.material_edit_header, null);
            }
        }
        // Runs after the branches above, so a total plan always gets the total-number label on
        // number_tv, even after a type-specific label was set.
        if (context.getString(R.string.total).equals(planType)) {
            TextView numberTv = header.findViewById(R.id.number_tv);
            numberTv.setText(getString(R.string.total_number_text));
        }
        titleTv = header.findViewById(R.id.title_tv);
        adapter.setHeaderView(header);
    }

    @Override
    public void onPageInit() {
        super.onPageInit();
        intent = getIntent();
        // Missing "type" defaults to 1, which uses the plan item layout.
        type = intent.getIntExtra("type", 1);
        status = intent.getStringExtra("status");
        planType = intent.getStringExtra("planType");
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Listeners are registered, but both gestures are disabled, so onRefresh and onLoadMore do
        // not fire from user pulls.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        // Batch plans and types 1, 4 and 5 use the plan item layout and pass type and plan type to
        // the adapter. Every other type uses the material item layout without setTypeAndMode.
        if (context.getString(R.string.batch).equals(planType) || type == 4 || type == 5) {
            adapter = new EditMaterialRvAdapter(R.layout.plan_edit_item);
            adapter.setTypeAndMode(planType, type);
        } else if (type == 1) {
            adapter = new EditMaterialRvAdapter(R.layout.plan_edit_item);
            adapter.setTypeAndMode(planType, type);
        } else {
            adapter = new EditMaterialRvAdapter(R.layout.material_edit_item);
        }
        adapter.setOnItemChildClickListener(this);
        // One-column grid, so rows lay out as a vertical list.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, 1, 1, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);
        binding.recyclerView.setAdapter(adapter);

        initHeader();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Only a status equal to the material string gets the material title; any other status,
        // null included, shows the tool title.
        if (context.getString(R.string.material).equals(status)) {
            titleTv.setText(context.getString(R.string.material_title));
        } else {
            titleTv.setText(context.getString(R.string.tool_title));
        }
    }


    private void loadData() {
    }

    public void loadFirstPage() {
        page = 1;
        loadData();
    }

    @Override
    public void initData() {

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
    public void onStart() {
        super.onStart();
    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
        KeyboardUtils.hideKeyboardInActivity(this);
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        // Reads the intent field set in onPageInit, so onPageInit must have run first.
        ArrayList<ProductsBean> requestData = intent.getParcelableArrayListExtra("data");
        binding.toolbar.titleTv.setText(getString(R.string.editMeterial_title));

        // Types 0, 1 and 3 show the list without the confirm bar; 2, 4 and 5 show the bar before
        // checking the data, so it appears even when the list is null. Type 11 also sets the
        // adapter mode. Any other type shows no data.
        if (type == 0 || type == 1 || type == 3) {
            if (requestData == null) {
                return;
            }
            adapter.setNewData(requestData);
        } else if (type == 2) {
            binding.comfirm.getRoot().setVisibility(View.VISIBLE);
            if (requestData == null) {
                return;
            }
            adapter.setNewData(requestData);
        } else if (type == 4) {

            binding.comfirm.getRoot().setVisibility(View.VISIBLE);
            if (requestData == null) {
                return;
            }
            adapter.setNewData(requestData);
        } else if (type == 5) {
            binding.comfirm.getRoot().setVisibility(View.VISIBLE);
            if (requestData == null) {
                return;
            }
            adapter.setNewData(requestData);
        } else if (type == 11) {
            if (requestData == null) {
                return;
            }
            adapter.setMode(type);
            adapter.setNewData(requestData);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_tv:
                // Returns the adapter's current list, deletions included, by putting it into the
                // launching intent with result code 1.
                ArrayList<ProductsBean> data = (ArrayList<ProductsBean>) adapter.getData();
                intent.putParcelableArrayListExtra("data", data);
                setResult(1, intent);
                closeActivity();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void showPlanDetail(PlanDetailBean data) {
        // Takes the plan type from the server, then runs onPageInit again so the adapter, layout
        // and header are rebuilt for that type. The new adapter replaces the old one before the
        // plan's list is set.
        planType = data.getPlan_type();
        onPageInit();
        // Types 2 and 3 take the mode and label from status, the toolbar title from the "title"
        // extra, and hide the confirm bar.
        if (type == 2) {
            adapter.setModeAndLabel(type, status);
            binding.toolbar.titleTv.setText(CommonUtils.nullToEmpty(intent.getStringExtra("title")));
            binding.comfirm.getRoot().setVisibility(View.GONE);
        } else if (type == 3) {
            adapter.setModeAndLabel(type, status);
            binding.toolbar.titleTv.setText(CommonUtils.nullToEmpty(intent.getStringExtra("title")));
            binding.comfirm.getRoot().setVisibility(View.GONE);
        }
        adapter.setNewData(data.getList());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.delete_iv) {
            // Removes the row from the backing list and redraws the whole list; the change reaches
            // the caller only when commit returns the list.
            this.adapter.getData().remove(position);
            this.adapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFirstPage();
    }
}
