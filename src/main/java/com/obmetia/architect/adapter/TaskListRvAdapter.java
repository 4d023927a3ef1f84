/*
 * Binds task list entries to a row layout. It fills the text fields from the task bean and colours
 * a status label by matching the task's status against string resources. It then decides which
 * action buttons appear from four things: the status, whether the signed-in user's saved id
 * appears in the member list, the leader flag and the appliance count. Member names are joined
 * into the memberNames buffer, which is cleared and rebuilt on each bind that has members. Each
 * row takes one grid span.
 */
package com.obmetia.architect.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.MembersBean;
import com.obmetia.architect.bean.TaskListBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import app.util2.StringUtils;
import lib.app.base.holder.BaseViewHolder;
import app.core.lib.util.SpUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Implements the span lookup so rows can sit in a GridLayoutManager, and the lifecycle observer
 * interface so an owner can register it.
 */
public class TaskListRvAdapter extends BaseQuickAdapter<TaskListBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    /**
     * Scratch buffer shared by every bind rather than a local; being public, its contents after
     * the latest bind are visible outside the adapter.
     */
    public StringBuffer memberNames = new StringBuffer();

    public TaskListRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, TaskListBean.DataBean item, int position) {
        RelativeLayout totalRl = helper.getView(R.id.total_rl);

        LinearLayout buttonLinear = helper.getView(R.id.button_ll);
        TextView status_tv = helper.getView(R.id.status_tv);
        // The outer layout's params are adjusted so the first row gets a top margin and later rows
        // do not.
        ViewGroup.LayoutParams params = totalRl.getLayoutParams();
        ViewGroup.MarginLayoutParams margin;

        if (params instanceof ViewGroup.MarginLayoutParams) {
            margin = (ViewGroup.MarginLayoutParams) params;
        } else {
            margin = new ViewGroup.MarginLayoutParams(params);
        }
        // Example: position 0 gets 32, 24, 32, 24 AutoSize mm units converted to pixels by mm2px.
        // Later rows get 0 on top, so the gap between rows comes only from the 24 bottom margin of
        // the row above.
        if (position == 0) {
            margin.setMargins(AutoSizeUtils.mm2px(mContext, 32), AutoSizeUtils.mm2px(mContext, 24),AutoSizeUtils.mm2px(mContext, 32), AutoSizeUtils.mm2px(mContext, 24));
        }else {
            margin.setMargins(AutoSizeUtils.mm2px(mContext,32), 0, AutoSizeUtils.mm2px(mContext, 32), AutoSizeUtils.mm2px(mContext,24));
        }
        // nullToEmpty covers absent text fields, but the project, construction and user objects
        // are dereferenced directly, so they must not be null.
        helper.setText(R.id.title_tv, CommonUtils.nullToEmpty(item.getName()));
        helper.setText(R.id.describe_tv, CommonUtils.nullToEmpty(item.getContent()));
        helper.setText(R.id.project_nameDetail_tv, CommonUtils.nullToEmpty(item.getProject().getName()));
        helper.setText(R.id.work_nameDetail_tv, CommonUtils.nullToEmpty(item.getConstruction().getName()));
        helper.setText(R.id.work_codeDetail_tv, CommonUtils.nullToEmpty(item.getNo()));
        helper.setText(R.id.timeDetail_tv, CommonUtils.nullToEmpty(item.getPublished_at()));
        helper.setText(R.id.publish_peopleDetail_tv, CommonUtils.nullToEmpty(item.getUser().getName()));

        // Listeners are registered on all three buttons whatever visibility they end up with
        // below.
        helper.addOnClickListener(R.id.refuse_tv);
        helper.addOnClickListener(R.id.agree_tv);
        helper.addOnClickListener(R.id.delete_tv);

        // Every button starts hidden on each bind because row views are reused; only the branches
        // below turn them back on.
        helper.getView(R.id.delete_tv).setVisibility(View.GONE);
        helper.getView(R.id.refuse_tv).setVisibility(View.GONE);
        helper.getView(R.id.agree_tv).setVisibility(View.GONE);
        TextView delete = helper.getView(R.id.delete_tv);
        TextView agree = helper.getView(R.id.agree_tv);
        TextView refuse = helper.getView(R.id.refuse_tv);
        String status = item.getStatus();
        if (mContext.getString(R.string.check_success).equals(status)) {
            status_tv.setText(mContext.getString(R.string.status_running_text));
            status_tv.setTextColor(mContext.getResources().getColor(R.color.color_00BC35));
            // Member ids are turned into strings and compared with the value saved under the
            // "userId" key.
            String userId = SpUtils.getString(mContext, "user", "userId");
            List<MembersBean> members = item.getMembers();
            // Show the material/confirm buttons depending on whether the current user is a member and/or the leader
            for (int i = 0; members != null && i < members.size(); i++) {
                MembersBean membersBean = members.get(i);
                // The user is a member and the task leader: refuse is restyled as the material
                // button, shown only while the appliance count is zero, agree becomes the confirm
                // button, and the loop stops.
                if (String.valueOf(membersBean.getId()).equals(userId) && item.isIs_leader()) {
                    refuse.setText(mContext.getString(R.string.material_get));
                    if (item.getAppliances_count() == 0) {
                        refuse.setVisibility(View.VISIBLE);
                    } else {
                        refuse.setVisibility(View.GONE);
                    }
                    refuse.setBackground(mContext.getResources().getDrawable(R.drawable.circle_basecolor_36));
                    refuse.setTextColor(mContext.getResources().getColor(R.color.white));
                    agree.setVisibility(View.VISIBLE);
                    agree.setText(mContext.getString(R.string.task_comfirm));
                    break;
                } else if (String.valueOf(membersBean.getId()).equals(userId)) {
                    agree.setText(mContext.getString(R.string.material_get));
                    if (item.getAppliances_count() == 0) {
                        agree.setVisibility(View.VISIBLE);
                    } else {
                        agree.setVisibility(View.GONE);
                    }
                } else {
                    // Reached on the last member without a break, so a leader who is not in the
                    // list still gets both buttons. Example: ids 5 and 7, saved id 9, leader true,
                    // count 0: nothing happens at index 0, and at index 1 confirm and material are
                    // both shown. A null or empty member list shows no buttons.
                    if (i == members.size() - 1 && item.isIs_leader()) {
                        agree.setVisibility(View.VISIBLE);
                        agree.setText(mContext.getString(R.string.task_comfirm));
                        refuse.setText(mContext.getString(R.string.material_get));
                        if (item.getAppliances_count() == 0) {
                            refuse.setVisibility(View.VISIBLE);
                        } else {
                            refuse.setVisibility(View.GONE);
                        }
                        refuse.setBackground(mContext.getResources().getDrawable(R.drawable.circle_basecolor_36));
                        refuse.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                }
            }
        } else if (mContext.getString(R.string.check_running).equals(status)) {
            status_tv.setText(mContext.getString(R.string.check_running_text));
            status_tv.setTextColor(mContext.getResources().getColor(R.color.baseColor));
        } else if (mContext.getString(R.string.check_confirming).equals(status)) { //待确认
            status_tv.setText(mContext.getString(R.string.check_comfirm_text));
            status_tv.setTextColor(mContext.getResources().getColor(R.color.baseColor));
        } else if (mContext.getString(R.string.check_reject).equals(status)) { //已拒绝
            status_tv.setText(mContext.getString(R.string.check_reject_text));
            status_tv.setTextColor(mContext.getResources().getColor(R.color.color_red));
        } else if (mContext.getString(R.string.check_complete).equals(status)) { //已完成
            status_tv.setText(mContext.getString(R.string.check_complete_text));
            status_tv.setTextColor(mContext.getResources().getColor(R.color.color_9DA2A6));
        }

        // Both buttons are visible only in the leader case with a zero appliance count, so delete
        // appears only then.
        if (refuse.getVisibility() == View.VISIBLE && agree.getVisibility() == View.VISIBLE) {
            delete.setVisibility(View.VISIBLE);
        }
        // On tabs 1 and 6 the button row is always disabled. Elsewhere it is enabled only when the
        // item is operable.
        if (MyApplication.getCurrentTab() == 1 || MyApplication.getCurrentTab() == 6) {
            helper.setEnabled(R.id.button_ll, false);
        } else {
            helper.setEnabled(R.id.button_ll, item.isIs_operate());
        }

        // If the notice is recognised as an image the remark row is hidden; otherwise the notice
        // text is shown as it is.
        String notice = item.getNotice();
        boolean imageFile = StringUtils.isImage(notice);
        if (imageFile) {
            helper.getView(R.id.remark_tv).setVisibility(View.GONE);
            helper.getView(R.id.remarkDetail_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.remark_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.remarkDetail_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.remarkDetail_tv, notice);
        }
        List<MembersBean> members_Detail = item.getMembers();
        // A null or empty member list hides the member row and leaves memberNames holding whatever
        // the previous bind put there.
        boolean emptyList = members_Detail != null && members_Detail.size() > 0 ? false : true;
        if (!emptyList) {
            memberNames.delete(0, memberNames.length());
            // The separator string is placed only between entries; for example, two names give
            // name, separator, name.
            for (int i = 0; i < members_Detail.size(); i++) {
                if (memberNames.length() > 0) {
                    memberNames.append(mContext.getString(R.string.caesura_chinese));
                }
                memberNames.append(members_Detail.get(i).getName());
            }
            helper.getView(R.id.work_menber_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.work_menberDetail_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.work_menberDetail_tv, memberNames.toString());
        } else {
            helper.getView(R.id.work_menber_tv).setVisibility(View.GONE);
            helper.getView(R.id.work_menberDetail_tv).setVisibility(View.GONE);
        }
    }

    /**
     * Each row occupies a single column of the grid.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
