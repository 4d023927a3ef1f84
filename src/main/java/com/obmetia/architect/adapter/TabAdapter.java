/*
 * Binds category tabs whose label comes from a CategoriesSelectBean wrapping either a
 * HomeClassifyBean.ListBean.SonBean or a plain String, with a count badge and a selected style.
 * The badge shows only when selectNumber is above zero. A selected tab gets an indicator view, the
 * base colour and bold text, while other tabs hide the indicator and use normal base_black text.
 * The constructor registers the adapter as its span size lookup, giving each tab one span.
 */
package com.obmetia.architect.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.CategoriesSelectBean;
import com.obmetia.architect.bean.HomeClassifyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import lib.app.base.holder.BaseViewHolder;
import app.util2.CommonUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TabAdapter extends BaseQuickAdapter<CategoriesSelectBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public TabAdapter(int id) {
        super(id);
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoriesSelectBean item, int position) {
        TextView tabTv = helper.getView(R.id.classify_tv);
        // Example: selectNumber 3 shows the badge reading "3"; 0 hides it, though its text is
        // still set to "0".
        if (item.getSelectNumber() > 0) {
            helper.setVisible(R.id.number_tv, true);
        } else {
            helper.setVisible(R.id.number_tv, false);
        }
        helper.setText(R.id.number_tv, String.valueOf(item.getSelectNumber()));
        Object classify = item.getBean();
        // The wrapped object is checked by type; any other type leaves the label text as it was.
        if (classify instanceof HomeClassifyBean.ListBean.SonBean) {
            String name = ((HomeClassifyBean.ListBean.SonBean) classify).getName();
            tabTv.setText(CommonUtils.nullToEmpty(name));
        } else if (classify instanceof String) {
            tabTv.setText(CommonUtils.nullToEmpty((String) classify));
        }
        if (item.isSelect()) {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
            tabTv.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            tabTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Both branches set the same size of 28 through mm2px, so selection changes only
            // colour, weight and indicator.
            tabTv.getPaint().setTextSize(AutoSizeUtils.mm2px(mContext, 28));
        } else {
            // INVISIBLE keeps the indicator's space, so selected and unselected tabs stay the same
            // height.
            helper.getView(R.id.view).setVisibility(View.INVISIBLE);
            tabTv.setTextColor(mContext.getResources().getColor(R.color.base_black));
            tabTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tabTv.getPaint().setTextSize(AutoSizeUtils.mm2px(mContext, 28));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }
}
