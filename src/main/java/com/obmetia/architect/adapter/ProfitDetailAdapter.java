/*
 * Binds TitleContentBean items into rows with a title text and a content text. The constructor
 * registers the adapter as its own span size lookup, and getSpanSize gives each item one span, so
 * in a multi-column grid every item takes a single cell. onDestroy is hooked to the owner's
 * ON_DESTROY event but has no body.
 */
package com.obmetia.architect.adapter;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.TitleContentBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import lib.app.base.holder.BaseViewHolder;
import app.util2.CommonUtils;

public class ProfitDetailAdapter extends BaseQuickAdapter<TitleContentBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {
    public ProfitDetailAdapter(int id) {
        super(id);
        // Registering here applies the span rule from construction, without callers having to set
        // it.
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, TitleContentBean item, int position) {
        String title = CommonUtils.nullToEmpty(item.getTitle());
        TextView titleTv = helper.getView(R.id.title_tv);
        TextView contentTv = helper.getView(R.id.content_tv);

        // Title and content are bound, and nullToEmpty is applied to each before display.
        titleTv.setText(title);
        contentTv.setText(CommonUtils.nullToEmpty(item.getContent()));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // One span per position, whatever the grid's column count.
        return 1;
    }
}
