/*
 * Renders the home page category tabs, each wrapping either a sub-category bean or a plain string
 * as its label. The wrapper's select flag decides the look: the chosen tab shows its indicator
 * view and a larger bold black title, and the others get a smaller normal gray one. The adapter
 * registers itself as span lookup, so every tab takes one grid column.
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

import app.util2.CommonUtils;
import lib.app.base.holder.BaseViewHolder;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 首页 分类
 */
public class HomeClassifyAdapter extends BaseQuickAdapter<CategoriesSelectBean, BaseViewHolder>
        implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public HomeClassifyAdapter(int layoutResId) {
        super(layoutResId);
        // Hooks getSpanSize below into the grid layout so that the per-item span comes from this
        // adapter.
        this.setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, CategoriesSelectBean beanCategoriesSelect, int i) {
        TextView tvTitle = (TextView) viewHolder.getView(R.id.classify_tv);
        // Any other bean type leaves the title from an earlier binding in place, because neither
        // branch below writes it.
        Object object = beanCategoriesSelect.getBean();
        if (object instanceof HomeClassifyBean.ListBean.SonBean) {
            HomeClassifyBean.ListBean.SonBean bean = (HomeClassifyBean.ListBean.SonBean) object;
            tvTitle.setText(CommonUtils.nullToEmpty(bean.getName()));
        }else if(object instanceof String){
            tvTitle.setText(CommonUtils.nullToEmpty((String)object));
        }
        if (beanCategoriesSelect.isSelect()) {
            // Selected tab: the title is 30 units converted through mm2px, so the size scales with
            // the screen adaptation; the paint takes the size in raw pixels.
            viewHolder.getView(R.id.view).setVisibility(View.VISIBLE);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.base_black));
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitle.getPaint().setTextSize(AutoSizeUtils.mm2px(mContext, 30));
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab height does not
            // change when the selection moves.
            viewHolder.getView(R.id.view).setVisibility(View.INVISIBLE);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.base_gray));
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitle.getPaint().setTextSize(AutoSizeUtils.mm2px(mContext, 26));
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        // One span per item, so a grid with N spans fits N tabs per row.
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
