/*
 * Binds product rows with a select box, name, category and spec, unit and an optional remark. The
 * category comes from the adapter-wide categoryName rather than the product, so every row shows
 * the same category.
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

public class MaterialDetailRvAdapter extends BaseQuickAdapter<ProductsBean, BaseViewHolder>
        implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    /**
     * The shared category label placed before each row's spec. Set it through setCategoryName
     * before binding, because a null value is joined as the text null.
     */
    public String  categoryName;

    public MaterialDetailRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, ProductsBean beanProducts, int i) {

        if (beanProducts.isSelect()) {
            viewHolder.setImageResource(R.id.select_iv, R.drawable.icon_select_square_t);
        } else {
            viewHolder.setImageResource(R.id.select_iv, R.drawable.icon_select_square_f);
        }
        viewHolder.setText(R.id.title_tv, CommonUtils.nullToEmpty(beanProducts.getName()));
        // The line reads categoryName, then the space resource, then the product spec, with a null
        // spec shown as empty.
        viewHolder.setText(R.id.class_tv,
                categoryName+mContext.getString(R.string.space)+CommonUtils.nullToEmpty(beanProducts.getSpec()));

        String remark=CommonUtils.nullToEmpty(beanProducts.getRemark());
        // The remark is hidden when null or empty. Its text is still set with the remark_left
        // prefix, so a shown remark always carries that prefix.
        if(StringUtils.isEmpty(remark)){
            viewHolder.getView(R.id.remark_tv).setVisibility(View.GONE);
        }else{
            viewHolder.getView(R.id.remark_tv).setVisibility(View.VISIBLE);
        }
        viewHolder.setText(R.id.remark_tv,
                mContext.getString(R.string.remark_left)+CommonUtils.nullToEmpty(remark));
        viewHolder.setText(R.id.unit_tv,
                CommonUtils.nullToEmpty(beanProducts.getUnit()));
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        // Each product row takes one span.
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }

}
