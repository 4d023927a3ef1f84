/*
 * Binds each group member row: the member's name always goes into title_tv, while the select icon
 * and the describe_tv caption depend on the adapter's mode. In mode 3 the icon shows whether the
 * member is leader. In any other mode the icon shows the member's own selection flag, and
 * describe_tv shows either the group_leader string or the nothing string. setMode only stores the
 * value, so rows already on screen keep their old look until they are bound again.
 */
package com.obmetia.architect.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.MembersBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import lib.app.base.holder.BaseViewHolder;

public class GroupMemberRvAdapter extends BaseQuickAdapter<MembersBean, BaseViewHolder>
        implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {


    /**
     * Display mode: 3 switches rows to leader marking, and every other value switches them to
     * selection with a leader caption.
     */
    public int mode;
    public GroupMemberRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, MembersBean membersBean, int i) {
        // In mode 3 describe_tv is not written, so it keeps whatever the layout or an earlier
        // binding put there.
        if(mode==3){
            if(membersBean.isIs_leader()){
                viewHolder.setImageResource(R.id.select_iv,R.drawable.app_icon_selecte_t);
            }else{
                viewHolder.setImageResource(R.id.select_iv,R.drawable.app_icon_selecte_not);
            }
        }else {
            // The selection state lives on the bean itself, so toggling it and rebinding the row
            // is how the checkbox icon changes.
            if (membersBean.isSelect()) {
                viewHolder.setImageResource(R.id.select_iv, R.drawable.icon_select_square_t);
            } else {
                viewHolder.setImageResource(R.id.select_iv, R.drawable.icon_select_square_f);
            }
            if (membersBean.isIs_leader()) {
                viewHolder.setText(R.id.describe_tv, mContext.getString(R.string.group_leader));
            } else {
                viewHolder.setText(R.id.describe_tv, mContext.getString(R.string.nothing));
            }
        }
        // A null name is shown as empty text.
        viewHolder.setText(R.id.title_tv, CommonUtils.nullToEmpty(membersBean.getName()));

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
