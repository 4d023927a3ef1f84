/*
 * Binds each construction work entry into a card. convert fills the name, content, project,
 * publisher and publish time, and registers taps on the refuse, agree and task buttons. It then
 * picks the status text and which buttons show from the item's status, its leader and delete
 * flags, and whether the publisher is the signed-in user read from SpUtils. getSpanSize gives each
 * item one grid column.
 */
package com.obmetia.architect.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.ConstructionsBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import app.util2.StringUtils;
import lib.app.base.holder.BaseViewHolder;
import app.core.lib.util.SpUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class WorkListRvAdapter extends BaseQuickAdapter<ConstructionsBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {


    public WorkListRvAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ConstructionsBean.DataBean item, int position) {

        final RelativeLayout totalLayout = helper.getView(R.id.total_rl);
        final LinearLayout buttonLayout = helper.getView(R.id.button_ll);
        final TextView mTextView = helper.getView(R.id.status_tv);

        final ViewGroup.LayoutParams lp = totalLayout.getLayoutParams();
        final ViewGroup.MarginLayoutParams margin;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            margin = (ViewGroup.MarginLayoutParams) lp;
        } else {
            margin = new ViewGroup.MarginLayoutParams(lp);
        }
        // The first card gets 24 on top and bottom. Later cards have 0 on top, so each card sits
        // 24 below the previous one, with 32 on both sides, all in mm2px units.
        if (position == 0) {
            margin.setMargins((int) AutoSizeUtils.mm2px(mContext, 32), (int) AutoSizeUtils.mm2px(mContext, 24), (int) AutoSizeUtils.mm2px(mContext, 32), (int) AutoSizeUtils.mm2px(mContext, 24));
        } else {
            margin.setMargins((int) AutoSizeUtils.mm2px(mContext, 32), 0, (int) AutoSizeUtils.mm2px(mContext, 32), (int) AutoSizeUtils.mm2px(mContext, 24));
        }

        helper.setText(R.id.title_tv, CommonUtils.nullToEmpty(item.getName()));
        helper.setText(R.id.describe_tv, CommonUtils.nullToEmpty(item.getContent()));
        helper.setText(R.id.project_nameDetail_tv, CommonUtils.nullToEmpty(item.getProject().getName()));
        helper.setText(R.id.publish_peopleDetail_tv, CommonUtils.nullToEmpty(item.getUser().getName()));
        helper.setText(R.id.timeDetail_tv, CommonUtils.nullToEmpty(item.getPublish_at()));
        // Registers these three child views so that their taps reach the adapter's child-click
        // callback.
        helper.addOnClickListener(R.id.refuse_tv);
        helper.addOnClickListener(R.id.agree_tv);
        helper.addOnClickListener(R.id.task_tv);
        String status = item.getStatus();
        // Rows are recycled, so the agree label and every view's visibility are set again on each
        // bind. Refuse starts hidden and can only reappear in the underway branch below.
        helper.getView(R.id.refuse_tv).setVisibility(View.GONE);
        // The stored id is a string, so the publisher's numeric id is turned into a string before
        // comparing; for example, user id 42 matches a stored "42".
        String userId = SpUtils.getString(mContext, "user", "userId");
        helper.setText(R.id.agree_tv, mContext.getString(R.string.work_comfirm));
        // Status is matched against the localized underway string; any other value, including
        // null, takes the else branch with grey text.
        if (mContext.getString(R.string.underway).equals(status)) {
            mTextView.setText(mContext.getString(R.string.project_status1));
            mTextView.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            if (item.isIs_leader()) {
                helper.getView(R.id.task_tv).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.task_tv).setVisibility(View.GONE);
            }
            if (String.valueOf(item.getUser().getId()).equals(userId)) {
                helper.getView(R.id.agree_tv).setVisibility(View.VISIBLE);
                helper.getView(R.id.refuse_tv).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.agree_tv).setVisibility(View.GONE);
                helper.getView(R.id.refuse_tv).setVisibility(View.GONE);
            }
        } else {
            mTextView.setText(mContext.getString(R.string.project_status2));
            mTextView.setTextColor(mContext.getResources().getColor(R.color.color_9DA2A6));
            helper.getView(R.id.agree_tv).setVisibility(View.GONE);
            helper.getView(R.id.task_tv).setVisibility(View.GONE);
        }
        String notice = item.getNotice();
        // The remark label and its text show together, and only for a non-empty notice.
        if (StringUtils.isEmpty(notice)) {
            helper.getView(R.id.remark_tv).setVisibility(View.GONE);
            helper.getView(R.id.remarkDetail_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.remark_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.remarkDetail_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.remarkDetail_tv, notice);
        }
        // Final override: refuse stays visible only when the item is underway, published by the
        // current user and marked is_delete. For example, an underway item of the current user
        // with is_delete false shows agree but not refuse.
        if (!item.isIs_delete()) {
            helper.getView(R.id.refuse_tv).setVisibility(View.GONE);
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
