/*
 * Binds each warning list entry into a row: convert sets the row's outer margins from its position
 * and fills the title and number texts, while getSpanSize gives every item one grid column. The
 * onDestroy hook is declared for lifecycle observation and does nothing.
 */
package com.obmetia.architect.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.WaringBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import lib.app.base.holder.BaseViewHolder;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class WarningRvAdapter extends BaseQuickAdapter<WaringBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {


    public WarningRvAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, WaringBean.ListBean item, int position) {

        final RelativeLayout totalLayout = helper.getView(R.id.total_rl);
        final ViewGroup.LayoutParams lp = totalLayout.getLayoutParams();
        final ViewGroup.MarginLayoutParams margin;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            margin = (ViewGroup.MarginLayoutParams) lp;
        } else {
            margin = new ViewGroup.MarginLayoutParams(lp);
        }
        // Only the first row gets a top margin. Later rows use 0 on top and rely on the previous
        // row's 16 bottom margin, so every gap, including the one above the first row, is 16 units
        // converted by AutoSizeUtils.mm2px.
        if (position == 0) {
            margin.setMargins((int) AutoSizeUtils.mm2px(mContext, 16), (int) AutoSizeUtils.mm2px(mContext, 16)
                    , (int) AutoSizeUtils.mm2px(mContext, 16), (int) AutoSizeUtils.mm2px(mContext, 16));
        } else {
            margin.setMargins((int) AutoSizeUtils.mm2px(mContext, 16), 0
                    , (int) AutoSizeUtils.mm2px(mContext, 16), (int) AutoSizeUtils.mm2px(mContext, 16));
        }

        helper.setText(R.id.title_tv, CommonUtils.nullToEmpty(item.getAddr()));

        helper.setText(R.id.number_tv, CommonUtils.nullToEmpty(item.getCount()));
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Every position takes a single span, whatever the grid's column count.
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
