/*
 * Binds product rows of a plan detail list, with labels prefixed by resource strings. The remark
 * line is hidden when empty. The divider is hidden on the last row. The mode string decides which
 * quantities the number fields show. setMode and setGroup only store values and do not rebind
 * rows.
 */
package com.obmetia.architect.adapter;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.ProductsBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import app.util2.StringUtils;
import lib.app.base.holder.BaseViewHolder;

public class PlanDetailRvAdapter extends BaseQuickAdapter<ProductsBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    public int groupIndex;
    public String groupName;
    /**
     * Compared with the localized total and batch strings. Any other value, including null, leaves
     * batchTotal_tv and number_tv as the recycled view had them.
     */
    public String mode;

    public PlanDetailRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductsBean item, int position) {
        helper.setText(R.id.title_tv, CommonUtils.nullToEmpty(item.getName()));
        helper.setText(R.id.class_tv, mContext.getString(R.string.classfy_left) + CommonUtils.nullToEmpty(item.getCategory()));
        helper.setText(R.id.sku_tv, mContext.getString(R.string.sku_left) + CommonUtils.nullToEmpty(item.getSpec()));
        String remark = CommonUtils.nullToEmpty(item.getRemark());
        // The remark text is set either way. When empty it stays hidden, because it would show
        // only the remark_left prefix.
        if (StringUtils.isEmpty(remark)) {
            helper.getView(R.id.remark_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.remark_tv).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.remark_tv, mContext.getString(R.string.remark_left) + remark);
        helper.setText(R.id.unit_tv, CommonUtils.nullToEmpty(item.getUnit()));
        helper.setText(R.id.price_tv, mContext.getString(R.string.price_left) + CommonUtils.nullToEmpty(item.getPrice()));
        // INVISIBLE keeps the divider's height, so the last row is the same size as the others.
        if (position == getData().size() - 1) {
            helper.getView(R.id.view).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }
        // Total mode shows the batch total alongside total_num. Batch mode hides the batch total
        // and shows num in the number field.
        if (mContext.getString(R.string.total).equals(mode)) {
            helper.getView(R.id.batchTotal_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.batchTotal_tv, String.valueOf(item.getBatch_total_num()));
            helper.setText(R.id.number_tv, String.valueOf(item.getTotal_num()));
        } else if (mContext.getString(R.string.batch).equals(mode)) {
            helper.getView(R.id.batchTotal_tv).setVisibility(View.GONE);
            helper.setText(R.id.number_tv, String.valueOf(item.getNum()));
        }
    }

    public void setGroup(int groupIndex, String groupName) {
        this.groupIndex = groupIndex;
        this.groupName = groupName;
    }

    public void setMode(String mode) {
        // Takes effect only on rows bound after this call.
        this.mode = mode;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }
}
