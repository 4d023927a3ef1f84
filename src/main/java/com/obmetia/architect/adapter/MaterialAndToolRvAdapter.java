/*
 * Lists material or tool plans as cards showing the project name, publisher, publish time and a
 * list-type label built from the adapter's category and each plan's type. The card reuses a shared
 * layout: status and description are hidden, the refuse button is relabeled as edit, and the agree
 * and task buttons are hidden. The button row shows only for plans without quotations, and never
 * while the app's current tab is 1. Card margins follow a first-row rule so that every gap between
 * cards is the same.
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
import com.obmetia.architect.bean.MaterialAndToolBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import lib.app.base.holder.BaseViewHolder;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 材料、工具清单
 */
public class MaterialAndToolRvAdapter extends BaseQuickAdapter<MaterialAndToolBean.DataBean, BaseViewHolder>
        implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    /**
     * Set by setCategory and compared with the material and tool string resources. It must be set
     * before rows bind, since the label depends on it.
     */
    public String category;

    public MaterialAndToolRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, MaterialAndToolBean.DataBean dataBean, int i) {

        RelativeLayout totalRl=viewHolder.getView(R.id.total_rl);
        LinearLayout buttonLl=viewHolder.getView(R.id.button_ll);
        TextView tvStatus=viewHolder.getView(R.id.status_tv);
        // The status text is always hidden in this list.
        tvStatus.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = totalRl.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = null;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = ((ViewGroup.MarginLayoutParams) params);
        } else {
            marginParams = new ViewGroup.MarginLayoutParams(params);
        }
        // The first card gets 24 units at top and bottom, and later cards get top 0, so every gap
        // stays at 24. Both sides get 32.
        if(i==0){
            marginParams.setMargins(AutoSizeUtils.mm2px(mContext,32),
                    AutoSizeUtils.mm2px(mContext,24),
                    AutoSizeUtils.mm2px(mContext,32),
                    AutoSizeUtils.mm2px(mContext,24));

        }else{
            marginParams.setMargins(AutoSizeUtils.mm2px(mContext,32),
                    0,
                    AutoSizeUtils.mm2px(mContext,32),
                    AutoSizeUtils.mm2px(mContext,24));
        }

        String type=dataBean.getPlan_type();
        viewHolder.setText(R.id.project_name_tv, mContext.getString(R.string.list_type));

        // The label is the category text plus the type text; for example, material with total
        // gives material_text followed by total_text. If category or type matches neither pair,
        // project_nameDetail_tv is not written and keeps its earlier content.
        if(mContext.getString(R.string.material).equals(category)){
            if(mContext.getString(R.string.total).equals(type)){
                viewHolder.setText(R.id.project_nameDetail_tv,
                        mContext.getString(R.string.material_text)+mContext.getString(R.string.total_text));
            }else if(mContext.getString(R.string.batch).equals(type)){
                viewHolder.setText(R.id.project_nameDetail_tv,
                        mContext.getString(R.string.material_text)+mContext.getString(R.string.batch_text));
            }
        }else if(mContext.getString(R.string.tool).equals(category)){
            if(mContext.getString(R.string.total).equals(type)){
                viewHolder.setText(R.id.project_nameDetail_tv,
                        mContext.getString(R.string.tool_text)+mContext.getString(R.string.total_text));
            }else if(mContext.getString(R.string.batch).equals(type)){
                viewHolder.setText(R.id.project_nameDetail_tv,
                        mContext.getString(R.string.tool_text)+mContext.getString(R.string.batch_text));
            }
        }

        viewHolder.setVisible(R.id.describe_tv, false);
        // getProject() and getUser() must be non-null, because only the names they return are
        // null-guarded.
        viewHolder.setText(R.id.title_tv, CommonUtils.nullToEmpty(dataBean.getProject().getName()));
        viewHolder.setText(R.id.publish_peopleDetail_tv, CommonUtils.nullToEmpty(dataBean.getUser().getName()));
        viewHolder.setText(R.id.timeDetail_tv, CommonUtils.nullToEmpty(dataBean.getPublished_at()));
        viewHolder.addOnClickListener(R.id.refuse_tv);
        viewHolder.addOnClickListener(R.id.agree_tv);
        viewHolder.addOnClickListener(R.id.task_tv);
        viewHolder.getView(R.id.refuse_tv).setVisibility(View.VISIBLE);
        viewHolder.getView(R.id.agree_tv).setVisibility(View.GONE);
        viewHolder.getView(R.id.task_tv).setVisibility(View.GONE);
        // refuse_tv acts as the edit button here, so its click still arrives under the refuse_tv
        // id.
        viewHolder.setText(R.id.refuse_tv,mContext.getString(R.string.edit));

        // Any quotation, a count of 1 or more, hides the edit row for that plan.
        if(dataBean.getQuotations_count()>0){
            viewHolder.getView(R.id.button_ll).setVisibility(View.GONE);
        }else{
            viewHolder.getView(R.id.button_ll).setVisibility(View.VISIBLE);
        }
        // Runs after the quotation check, so tab 1 hides the row even for plans with no
        // quotations.
        if(MyApplication.getCurrentTab()==1){
            viewHolder.setVisible(R.id.button_ll, false);
        }

    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        // Each card takes one span.
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }

}
