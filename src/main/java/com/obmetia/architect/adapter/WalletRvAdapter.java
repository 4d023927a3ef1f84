/*
 * Binds wallet list entries to a row by writing the activity name, amount and creation time into
 * three text views, with absent values shown as empty text.
 */
package com.obmetia.architect.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.WalletListBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import lib.app.base.holder.BaseViewHolder;

public class WalletRvAdapter extends BaseQuickAdapter<WalletListBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public WalletRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, WalletListBean.ListBean item, int position) {
        helper.setText(R.id.title_tv, CommonUtils.nullToEmpty(item.getAct_name()));
        // The amount is shown exactly as the bean returns it; no formatting is applied here.
        helper.setText(R.id.money_tv, CommonUtils.nullToEmpty(item.getMoney()));
        helper.setText(R.id.time_tv, CommonUtils.nullToEmpty(item.getCreated_at()));
    }

    /**
     * Every row takes one grid column, so the list shows one item per span.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
