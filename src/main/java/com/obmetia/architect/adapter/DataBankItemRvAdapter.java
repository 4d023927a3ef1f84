/*
 * Binds the name and type of each database entry inside a data bank group. DataBankRvAdapter
 * creates one of these for every nested list. The span-size lookup gives each item one span, and
 * that nested list is a single-column grid.
 */
package com.obmetia.architect.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.DataBankBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import lib.app.base.holder.BaseViewHolder;

public class DataBankItemRvAdapter extends BaseQuickAdapter<DataBankBean.DataBean.DatabasesBean, BaseViewHolder>
        implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    public DataBankItemRvAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, DataBankBean.DataBean.DatabasesBean bean, final int position) {
        // Name and type are passed to setText as they are, without null-to-empty conversion.
        helper.setText(R.id.name_tv, bean.getName());
        helper.setText(R.id.type_tv, bean.getType());
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        //View视图销毁，不要使用View相关的
    }
}
