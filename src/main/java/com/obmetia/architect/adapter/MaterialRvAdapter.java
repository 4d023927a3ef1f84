/*
 * Binds each ProductsBean to a material row. The row shows a name label built from the category
 * wrapped in the table_left and table_right strings and followed by the name, plus the spec, the
 * unit and the count. Every cell spans one grid column.
 */
package com.obmetia.architect.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.ProductsBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import lib.app.base.holder.BaseViewHolder;

public class MaterialRvAdapter extends BaseQuickAdapter<ProductsBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    public MaterialRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductsBean item, int position) {
        // The category is passed through nullToEmpty, so a null category shows as empty
        // between the table_left and table_right strings.
        helper.setText(R.id.name_tv, mContext.getString(R.string.table_left) + CommonUtils.nullToEmpty(item.getCategory()) + mContext.getString(R.string.table_right) + CommonUtils.nullToEmpty(item.getName()));
        helper.setText(R.id.type_tv, CommonUtils.nullToEmpty(item.getSpec()));
        helper.setText(R.id.unit_tv, CommonUtils.nullToEmpty(item.getUnit()));
        // String.valueOf turns the numeric count into text before it reaches setText.
        helper.setText(R.id.count_tv, String.valueOf(item.getNum()));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // A span of one means each item takes a single column, whatever the grid's span count.
        return 1;
    }
}
