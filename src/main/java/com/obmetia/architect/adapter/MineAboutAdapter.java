/*
 * Binds "about" menu entries. Each entry gets a Glide-loaded logo, its title, and a row that is
 * tagged with that title and registered for child clicks. A hint line appears only on the
 * mine_about3 entry when its status is 1. The constructor registers the adapter as its own span
 * lookup, so each entry takes one grid column.
 */
package com.obmetia.architect.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.MineAboutBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.bumptech.glide.Glide;

import app.util2.CommonUtils;
import lib.app.base.holder.BaseViewHolder;

public class MineAboutAdapter extends BaseQuickAdapter<MineAboutBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    public MineAboutAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, MineAboutBean item, int position) {
        // A resource id of -1 means "no local image" and selects the URL instead. The Object casts
        // give both ternary branches one type, so Glide's load(Object) overload receives either
        // value.
        Glide.with(mContext).load(item.getResouceId() == -1 ? (Object) item.getUrl() : (Object) item.getResouceId()).into(((ImageView) helper.getView(R.id.logo_iv)));
        String name = CommonUtils.nullToEmpty(item.getTitle());
        TextView textView = helper.getView(R.id.title_tv);
        textView.setText(name);
        // The row carries its title as its tag, which the handler of the child click registered on
        // the next line can read.
        helper.getView(R.id.aboutTotal_ll).setTag(name);
        helper.addOnClickListener(R.id.aboutTotal_ll);
        // The hint is hidden first on every bind because rows are recycled. Without this, a hint
        // shown on one entry could stay visible on another.
        helper.setVisible(R.id.hint_tv, false);
        // The match is against the localized mine_about3 text, so it depends on the title
        // equalling that resource exactly.
        if (mContext.getString(R.string.mine_about3).equals(name) && item.getStatus() == 1) {
            helper.setVisible(R.id.hint_tv, true);
            helper.setText(R.id.hint_tv, mContext.getString(R.string.report_hint));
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
