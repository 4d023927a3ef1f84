/*
 * Fills each database detail item with its name and type. The registered span-size lookup gives
 * every item one span, so the grid's column count comes only from the layout manager it is used
 * with.
 */
package com.obmetia.architect.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.DataBankDetailBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import lib.app.base.holder.BaseViewHolder;

public class DataBankDetailRvAdapter extends BaseQuickAdapter<DataBankDetailBean.DatabasesBean, BaseViewHolder>
        implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    public DataBankDetailRvAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, DataBankDetailBean.DatabasesBean bean, final int position) {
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
