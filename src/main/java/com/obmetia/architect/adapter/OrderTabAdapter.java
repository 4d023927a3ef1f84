/*
 * Renders tab cells from CategoriesSelectBean wrappers whose payload is either a SonBean or a
 * plain String. The selected tab gets the active background and white text. Other tabs get the
 * normal background and base_black text. Both are bold at 32 AutoSize units. hideBackground can
 * then strip the background entirely. Position 1 gets small side margins, and every other position
 * gets none.
 */
package com.obmetia.architect.adapter;

import android.graphics.Typeface;
import android.widget.LinearLayout;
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

import app.util2.CommonUtils;
import lib.app.base.holder.BaseViewHolder;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderTabAdapter extends BaseQuickAdapter<CategoriesSelectBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    /**
     * When true, convert clears the background after the selection style is applied, leaving only
     * the text color to mark the selected tab. The setter does not refresh rows that are already
     * bound.
     */
    public boolean hideBackground;

    public OrderTabAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
        hideBackground = false;
    }

    public void setHideBackground(boolean hideBackground) {
        this.hideBackground = hideBackground;
    }

    @Override
    public void convert(BaseViewHolder helper, CategoriesSelectBean item, int position) {
        TextView textView = helper.getView(R.id.classify_tv);
        Object bean = item.getBean();
        // Any other payload type leaves the text as it was.
        if (bean instanceof HomeClassifyBean.ListBean.SonBean) {
            HomeClassifyBean.ListBean.SonBean son = (HomeClassifyBean.ListBean.SonBean) bean;
            textView.setText(CommonUtils.nullToEmpty(son.getName()));
        } else if (bean instanceof String) {
            textView.setText(CommonUtils.nullToEmpty((String) bean));
        }
        if (item.isSelect()) {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.icon_top_tab_01_active));
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // AutoSizeUtils.mm2px converts 32 from AutoSize's unit into pixels for the current
            // screen. The size is set on the paint directly.
            textView.getPaint().setTextSize(AutoSizeUtils.mm2px(mContext, 32));
        } else {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.icon_top_tab_01));
            textView.setTextColor(mContext.getResources().getColor(R.color.base_black));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.getPaint().setTextSize(AutoSizeUtils.mm2px(mContext, 32));
        }
        // This runs after the selection branch so it overrides either background.
        if (hideBackground)
            textView.setBackground(null);
        // The cast requires the cell's parent to be a LinearLayout. Margins are also reset to zero
        // for every other position because recycled views keep their old ones.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        if (position == 1) {
            params.setMargins(AutoSizeUtils.mm2px(mContext, 2), 0, AutoSizeUtils.mm2px(mContext, 2), 0);
            textView.setLayoutParams(params);
        } else {
            params.setMargins(0, 0, 0, 0);
            textView.setLayoutParams(params);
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
