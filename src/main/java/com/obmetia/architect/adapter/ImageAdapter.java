/*
 * Loads each URL string into the item's logo_iv through Glide, with one image per grid column. The
 * adapter registers itself as span lookup in its constructor.
 */
package com.obmetia.architect.adapter;

import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import lib.app.base.holder.BaseViewHolder;
import com.bumptech.glide.Glide;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder>
        implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {


    public ImageAdapter(int layoutResId) {
        super(layoutResId);
        this.setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, String url, int i) {
        // Glide ties the request to mContext, and a null URL is passed on as an empty string.
        Glide.with(mContext).load(CommonUtils.nullToEmpty(url)).into((ImageView) viewHolder.getView(R.id.logo_iv));
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        // Every image takes one span.
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
