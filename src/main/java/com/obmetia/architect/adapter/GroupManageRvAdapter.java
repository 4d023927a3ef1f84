/*
 * Binds group cards showing name, project, creator and creation time, with a button bar whose
 * agree button appears only for groups flagged by isIs_delete. Both refuse and agree clicks are
 * registered on every bind, and on app tab 1 the whole bar is hidden.
 */
package com.obmetia.architect.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.GroupListBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import lib.app.base.holder.BaseViewHolder;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GroupManageRvAdapter extends BaseQuickAdapter<GroupListBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public String status;

    public GroupManageRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GroupListBean.DataBean item, int position) {

        RelativeLayout totalRl = helper.getView(R.id.total_rl);
        LinearLayout buttonLl = helper.getView(R.id.button_ll);
        ViewGroup.LayoutParams layoutParams = totalRl.getLayoutParams();
        ViewGroup.MarginLayoutParams lp;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            lp = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            lp = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        // The first card gets a 24-unit top margin; later cards use only the bottom margin of the
        // card above.
        if (position == 0) {
            lp.setMargins(AutoSizeUtils.mm2px(w, 32), AutoSizeUtils.mm2px(w, 24), AutoSizeUtils.mm2px(w, 32), AutoSizeUtils.mm2px(w, 24));
        } else {
            lp.setMargins(AutoSizeUtils.mm2px(w, 32), 0, AutoSizeUtils.mm2px(w, 32), AutoSizeUtils.mm2px(w, 24));
        }

        helper.setText(R.id.title_tv, CommonUtils.nullToEmpty(item.getName()));
        helper.setText(R.id.project_nameDetail_tv, CommonUtils.nullToEmpty(item.getProject_name()));
        helper.setText(R.id.create_peopleDetail_tv, CommonUtils.nullToEmpty(item.getCreator()));
        helper.setText(R.id.timeDetail_tv, CommonUtils.nullToEmpty(item.getCreated_at()));
        // Both clicks are registered even when agree is gone, so visibility alone controls whether
        // it can be tapped.
        helper.addOnClickListener(R.id.refuse_tv);
        helper.addOnClickListener(R.id.agree_tv);
        // GONE rather than INVISIBLE, so a hidden agree button takes no space in the bar.
        if (item.isIs_delete()) {
            helper.getView(R.id.agree_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.agree_tv).setVisibility(View.GONE);
        }


        // Checked after the buttons are set, so on tab 1 the bar is hidden whatever isIs_delete
        // says.
        if (MyApplication.getCurrentTab() == 1) {
            helper.setVisible(R.id.button_ll, false);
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
