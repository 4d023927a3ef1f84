/*
 * Shows the home page module grid, with each module's icon and name in one cell. The name is
 * stored as the tag of the clickable container, and clicks on that container go to the adapter's
 * child-click callback, where the handler can read the tag to tell which module was tapped.
 */
package com.obmetia.architect.adapter;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.CompanyShowBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import lib.app.base.holder.BaseViewHolder;

/**
 * 首页 模块
 */
public class HomeRvAdapter extends BaseQuickAdapter<CompanyShowBean.ModulesBean.HomeBean, BaseViewHolder>
        implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public HomeRvAdapter(int layoutResId) {
        super(layoutResId);
        this.setSpanSizeLookup(this);
    }
    @Override
    public void convert(BaseViewHolder helper, CompanyShowBean.ModulesBean.HomeBean bean, int position) {
        // A null icon URL is passed to the holder's image loader as an empty string.
        helper.loadImage(R.id.logo_iv, mContext, CommonUtils.nullToEmpty(bean.getIcon()));

        String title = CommonUtils.nullToEmpty(bean.getName());
        TextView tvTitle = helper.getView(R.id.title_tv);
        tvTitle.setText(title);
        // The tag carries the title so the click handler can read the module name from the clicked
        // view itself.
        helper.getView(R.id.home_item_ll).setTag(title);
        helper.addOnClickListener(R.id.home_item_ll);
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        // Each module fills exactly one column of the grid.
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
