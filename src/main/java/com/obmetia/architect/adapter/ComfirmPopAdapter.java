/*
 * Binds each MineAboutBean's title into a grid item, and the registered span-size lookup gives
 * every item one span so the layout manager alone sets the column count.
 */
package com.obmetia.architect.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.MineAboutBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import lib.app.base.holder.BaseViewHolder;

public class ComfirmPopAdapter extends BaseQuickAdapter<MineAboutBean, BaseViewHolder>
        implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    public ComfirmPopAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, MineAboutBean bean, final int position) {
        // The title is passed to setText as it is, with no null-to-empty conversion like the other
        // adapters use.
        helper.setText(R.id.title_tv, bean.getTitle());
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
