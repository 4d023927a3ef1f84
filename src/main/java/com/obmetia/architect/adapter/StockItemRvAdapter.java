/*
 * Binds stock products as rows showing name, category, spec, remark, unit and stock count, with a
 * divider under each row except the last. StockRvAdapter creates one of these for every stock
 * group and feeds it that group's products. groupIndex, groupName and keyword are stored through
 * setGroup and setKeyword, but binding does not read them. Each item takes one span.
 */
package com.obmetia.architect.adapter;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.StockBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import lib.app.base.holder.BaseViewHolder;
import app.util2.CommonUtils;
import app.util2.StringUtils;

/**
 * 库存
 */
public class StockItemRvAdapter extends BaseQuickAdapter<StockBean.DataBean.ProductsBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public int groupIndex;
    public String groupName;
    public String keyword;

    public StockItemRvAdapter(int id) {
        super(id);
    }

    @Override
    public void convert(BaseViewHolder helper, StockBean.DataBean.ProductsBean item, int position) {
        String name = CommonUtils.nullToEmpty(item.getName());
        String category = CommonUtils.nullToEmpty(item.getCategory());
        String sku = CommonUtils.nullToEmpty(item.getSpec());
        String remark = CommonUtils.nullToEmpty(item.getRemark());
        String unit = CommonUtils.nullToEmpty(item.getUnit());
        String number = String.valueOf(item.getStock());
        helper.setText(R.id.title_tv, name);
        helper.setText(R.id.class_tv, mContext.getString(R.string.classfy_left) + category);
        helper.setText(R.id.sku_tv, mContext.getString(R.string.sku_left) + sku);
        // Hidden when the remark is empty; the else branch restores visibility on recycled
        // holders.
        if (StringUtils.isEmpty(remark)) {
            helper.getView(R.id.remark_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.remark_tv).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.remark_tv, mContext.getString(R.string.remark_left) + remark);
        helper.setText(R.id.unit_tv, unit);
        helper.setText(R.id.number_tv, number);

        // The last row uses INVISIBLE rather than GONE, so the divider keeps its space and the row
        // height matches the others.
        if (position == getData().size() - 1) {
            helper.getView(R.id.view).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }


    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    /**
     * Records which group this list belongs to; both values stay readable as public fields.
     */
    public void setGroup(int groupIndex,String groupName) {
        this.groupIndex = groupIndex;
        this.groupName =groupName;
    }

    /**
     * Only stores the value; nothing in convert reads it.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
