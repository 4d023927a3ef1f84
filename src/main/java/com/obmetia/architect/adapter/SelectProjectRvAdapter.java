/*
 * Binds selectable project rows with a selection icon and a name. The icon comes only from the
 * item's isChecked flag, so selection lives in the SelectProjectItemBean objects and appears after
 * a rebind. A null name becomes empty text, and each item takes one span.
 */
package com.obmetia.architect.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.SelectProjectItemBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import lib.app.base.holder.BaseViewHolder;
import app.util2.CommonUtils;

/**
 * 选择项目列表
 */
public class SelectProjectRvAdapter extends BaseQuickAdapter<SelectProjectItemBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public SelectProjectRvAdapter(int id) {
        super(id);
    }

    @Override
    public void convert(BaseViewHolder helper, SelectProjectItemBean item, int position) {
       // Choosing between the two drawables on every bind keeps recycled rows from showing a stale
       // checked icon.
       boolean isSelected = item.isChecked();
        if (isSelected){
            helper.setImageResource(R.id.select_iv,R.drawable.app_icon_selecte_t);
        }else {
            helper.setImageResource(R.id.select_iv,R.drawable.app_icon_selecte_not);
        }
        String name = CommonUtils.nullToEmpty(item.getName());
        helper.setText(R.id.title_tv,name);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }
}
