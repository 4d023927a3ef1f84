/*
 * Binds financial summary rows, one per FinancialBean.DataBean, putting the name, material fee and
 * reimbursement fee from the bean straight into their text views with no null handling or
 * formatting. Each row takes one span of the grid.
 */
package com.obmetia.architect.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.FinancialBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import lib.app.base.holder.BaseViewHolder;

import java.util.ArrayList;

public class FinancialRvAdapter extends BaseQuickAdapter<FinancialBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public String filter;

    public FinancialRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ArrayList<String> items = new ArrayList<>();

    @Override
    public void convert(BaseViewHolder helper, FinancialBean.DataBean item, int position) {
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.materialCost_tv, item.getMaterial_fee());
        helper.setText(R.id.expenseCost_tv, item.getReimbursement_fee());
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // One span per row, whatever the grid's span count is.
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
