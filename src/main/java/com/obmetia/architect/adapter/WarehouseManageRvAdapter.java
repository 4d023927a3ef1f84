/*
 * Binds a flat list of MineAboutBean entries as a grouped menu, where consecutive entries with the
 * same status form one group. A row shows its group header only when its status differs from the
 * previous row's. It hides its bottom divider when it is the last row or when the next row's
 * status differs. Every row takes one grid span.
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

public class WarehouseManageRvAdapter extends BaseQuickAdapter<MineAboutBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    public WarehouseManageRvAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup((BaseQuickAdapter.SpanSizeLookup) this);
    }

    @Override
    public void convert(BaseViewHolder helper, MineAboutBean item, final int position) {
        //分组头
        if (position == 0) {
            helper.setVisible(R.id.header_tv, true);
        } else if (((MineAboutBean) getData().get(position)).getStatus() != ((MineAboutBean) getData().get(position - 1)).getStatus()) {
            helper.setVisible(R.id.header_tv, true);
        } else {
            helper.setVisible(R.id.header_tv, false);
        }
        // The header text comes from the bean cast to String and is set even when the header is
        // hidden.
        helper.setText(R.id.header_tv, (String) item.getBean());
        helper.setText(R.id.title_tv, item.getTitle());
        helper.setImageResource(R.id.logo_iv, item.getResouceId());

        //点击事件
        helper.addOnClickListener(R.id.total);

        if (getData().size() - 1 == position) {
            helper.setVisible(R.id.line_v, false);
        } else if (((MineAboutBean) getData().get(position)).getStatus() != ((MineAboutBean) getData().get(position + 1)).getStatus()) {
            helper.setVisible(R.id.line_v, false);
        } else {
            helper.setVisible(R.id.line_v, true);
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Every entry occupies one grid column.
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
