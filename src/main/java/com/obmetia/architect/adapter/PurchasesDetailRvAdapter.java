/*
 * Binds purchase line items into rows showing name, category, spec, remark, unit, total and unit
 * price; null text fields become empty strings. The remark row is hidden when the remark is empty,
 * though its labelled text is still set. keyword is held for callers through setKeyword and is not
 * read while binding. Each item takes one span.
 */
package com.obmetia.architect.adapter;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.PurchasesDetailBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import lib.app.base.holder.BaseViewHolder;
import app.util2.CommonUtils;
import app.util2.StringUtils;

/**
 * 采购明细
 */
public class PurchasesDetailRvAdapter extends BaseQuickAdapter<PurchasesDetailBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public String keyword;

    public PurchasesDetailRvAdapter(int id) {
        super(id);
    }

    @Override
    public void convert(BaseViewHolder helper, PurchasesDetailBean.ListBean item, int position) {

        String name = CommonUtils.nullToEmpty(item.getName());
        String category = CommonUtils.nullToEmpty(item.getCategory());
        String sku = CommonUtils.nullToEmpty(item.getSpec());
        String remark = CommonUtils.nullToEmpty(item.getRemark());
        String unit = CommonUtils.nullToEmpty(item.getUnit());
        String totalPrice = CommonUtils.nullToEmpty(item.getTotal());
        String unitPrice = String.valueOf(item.getPrice());


        helper.setText(R.id.title_tv, name);
        // Category and spec are shown after label string resources, for example the classfy_left
        // text followed by the category.
        helper.setText(R.id.class_tv, mContext.getString(R.string.classfy_left) + category);
        helper.setText(R.id.sku_tv, mContext.getString(R.string.sku_left) + sku);
        // Visibility is set in both branches because a recycled holder may carry GONE from an
        // earlier empty remark.
        if (StringUtils.isEmpty(remark)) {
            helper.getView(R.id.remark_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.remark_tv).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.remark_tv, mContext.getString(R.string.remark_left) + remark);
        helper.setText(R.id.unit_tv, unit);
        helper.setText(R.id.totalPrice_tv, totalPrice);
        helper.setText(R.id.unitPrice_tv, unitPrice);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    /**
     * Only stores the value; binding does not depend on it.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
