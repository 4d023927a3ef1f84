/*
 * Binds SubprojectsBean items as rows showing content and a time range, with a separator view on
 * every row but the last. The time text is the start alone when the end is empty; otherwise it is
 * start, the time_center string and end joined together. Each item takes one span, though the
 * constructor does not register the span lookup.
 */
package com.obmetia.architect.adapter;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.SubprojectsBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import lib.app.base.holder.BaseViewHolder;
import app.util2.CommonUtils;
import app.util2.StringUtils;

/**
 * 项目详情
 */
public class ProjectDetailRvAdapter extends BaseQuickAdapter<SubprojectsBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public ProjectDetailRvAdapter(int id) {
        super(id);
    }

    @Override
    public void convert(BaseViewHolder helper, SubprojectsBean item, int position) {
        View view = helper.getView(R.id.view);
        // Hides the separator on the final row; the else branch is needed because a recycled
        // holder keeps the visibility from its previous position.
        if (position == getData().size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        String content = CommonUtils.nullToEmpty(item.getContent());
        helper.setText(R.id.content_tv, content);
        String end = item.getEnd();
        // Example: start "9:00" with end "" shows "9:00"; with end "17:00" it shows "9:00", then
        // the time_center text, then "17:00".
        if (StringUtils.isEmpty(end)) {
            helper.setText(R.id.time_tv, item.getStart());
        } else {
            helper.setText(R.id.time_tv, item.getStart() + mContext.getString(R.string.time_center) + end);
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

}
