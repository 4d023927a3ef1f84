package com.obmetia.architect.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.NewsBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import app.util2.StringUtils;
import lib.app.base.holder.BaseViewHolder;

/**
 * Binds news list items with a title, a display time and an optional image. The image container is
 * hidden when the item has no image. Null text values are shown as empty strings.
 */
public class NewsRvAdapter extends BaseQuickAdapter<NewsBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    public NewsRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsBean.ListBean item, int position) {
        // Both branches set the visibility explicitly, because a recycled row keeps whatever state
        // its previous item left.
        if (StringUtils.isEmpty(item.getImage())) {
            helper.setVisible(R.id.icon_ll, false);
        } else {
            helper.setVisible(R.id.icon_ll, true);
        }
        helper.loadImage(R.id.icon_iv, mContext, item.getImage());
        helper.setText(R.id.title_tv, CommonUtils.nullToEmpty(item.getTitle()));
        helper.setText(R.id.time_tv, CommonUtils.nullToEmpty(item.getShow_time()));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Each news item occupies one grid column.
        return 1;
    }
}
