/*
 * Shows a selectable list of companies, with a check mark and the base colour on selected entries.
 * Each item's wrapped bean must be a UserInfoBean.CompaniesBean, and the selection flag comes from
 * the item itself.
 */
package com.obmetia.architect.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.CategoriesSelectBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import lib.app.base.holder.BaseViewHolder;

public class ChangeStatusAdapter extends BaseQuickAdapter<CategoriesSelectBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public ChangeStatusAdapter(int layoutResId) {
        super(layoutResId);
        // Registers this adapter as its own span lookup, so getSpanSize governs item widths under
        // a grid.
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoriesSelectBean item, int position) {
        TextView classifyNameTV = helper.getView(R.id.classify_tv);
        // The cast throws ClassCastException if any item wraps a bean of another type.
        UserInfoBean.CompaniesBean companiesBean = (UserInfoBean.CompaniesBean) item.getBean();
        classifyNameTV.setText(CommonUtils.nullToEmpty(companiesBean.getName()));

        if (item.isSelect()) {
            helper.getView(R.id.select_iv).setVisibility(View.VISIBLE);
            classifyNameTV.setTextColor(context.getResources().getColor(R.color.baseColor));
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space, so the name does not shift
            // when the selection changes.
            helper.getView(R.id.select_iv).setVisibility(View.INVISIBLE);
            classifyNameTV.setTextColor(context.getResources().getColor(R.color.base_black));
        }

    }

    /**
     * Each company takes one span.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }
}
