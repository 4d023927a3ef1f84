/*
 * Binds performance entries as cards showing a name, a date and a total prefixed with the rmb
 * string. Cards get 32 units of horizontal margin. Vertical margins differ for the first card so
 * the list has even spacing.
 */
package com.obmetia.architect.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.PerformanceBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import lib.app.base.holder.BaseViewHolder;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PerformanceRvAdapter extends BaseQuickAdapter<PerformanceBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    public ArrayList<String> selectedTags;
    public String dateFilter;

    public PerformanceRvAdapter(int layoutResId) {
        super(layoutResId);
        selectedTags = new ArrayList<>();
    }

    @Override
    public void convert(BaseViewHolder helper, PerformanceBean.DataBean item, int position) {
        RelativeLayout linearLayout = helper.getView(R.id.total_rl);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
        // For example, row 0 gets 24 above and 24 below, and row 1 gets 0 above and 24 below.
        // Consecutive cards are therefore separated by 24 rather than 48, with 24 also at the top
        // of the list.
        if (position == 0)
            marginParams.setMargins(AutoSizeUtils.mm2px(mContext, 32), AutoSizeUtils.mm2px(mContext, 24), AutoSizeUtils.mm2px(mContext, 32), AutoSizeUtils.mm2px(mContext, 24));
        else
            marginParams.setMargins(AutoSizeUtils.mm2px(mContext, 32), 0, AutoSizeUtils.mm2px(mContext, 32), AutoSizeUtils.mm2px(mContext, 24));
        helper.setText(R.id.title_tv, item.getName());
        helper.setText(R.id.timeDetail_tv, item.getDate());
        // The total is concatenated after the currency string taken from resources.
        helper.setText(R.id.totalDetail_tv, mContext.getString(R.string.rmb) + item.getTotal());
    }

    public void setDateFilter(String dateFilter) {
        this.dateFilter = dateFilter;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }
}
