/*
 * Shows a list of data bank groups, each card holding a title, a "look" button and a nested list
 * of its databases. On every bind it builds a new single-column grid and a new
 * DataBankItemRvAdapter for the nested RecyclerView. Groups without databases hide that list.
 * Margins depend on whether the card is the first one.
 */
package com.obmetia.architect.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.DataBankBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;

import lib.app.base.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 说明：数据库列表适配器（数据库嵌套）
 */
public class DataBankRvAdapter extends BaseQuickAdapter<DataBankBean.DataBean, BaseViewHolder>
        implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    public ArrayList<String> selectedIds = new ArrayList<>();

    public String filterKeyword;

    public DataBankRvAdapter(int layoutResId) {
        // Unlike the sibling adapters, this constructor registers no span-size lookup.
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, DataBankBean.DataBean bean, final int position) {
        RelativeLayout rl = helper.getView(R.id.total_rl);
        TextView statusTv = helper.getView(R.id.status_tv);
        ViewGroup.LayoutParams lp = rl.getLayoutParams();
        ViewGroup.MarginLayoutParams lp1;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            lp1 = (ViewGroup.MarginLayoutParams) lp;
        } else {
            lp1 = new ViewGroup.MarginLayoutParams(lp);
        }
        // Only the first card gets a 24 mm top margin. Later cards use 0, because the card above
        // already gives a 24 mm bottom margin.
        if (position == 0) {
            lp1.setMargins(AutoSizeUtils.mm2px(mContext, 32), AutoSizeUtils.mm2px(mContext, 24), AutoSizeUtils.mm2px(mContext, 32),
                    AutoSizeUtils.mm2px(mContext, 24));
        } else {
            lp1.setMargins(AutoSizeUtils.mm2px(mContext, 32), 0, AutoSizeUtils.mm2px(mContext, 32), AutoSizeUtils.mm2px(mContext,
                    24));
        }
        helper.setText(R.id.title_tv, bean.getName());
        // Taps on the look button go through the item-child click listener.
        helper.addOnClickListener(R.id.look_tv);
        RecyclerView rv = helper.getView(R.id.recyclerView);
        List<DataBankBean.DataBean.DatabasesBean> others = bean.getDatabases();
        // A null or empty list hides the nested view, so a recycled card never shows another
        // group's databases.
        if (others == null || others.size() == 0) {
            rv.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are made on every bind, so nothing from the
            // previous group's nested list carries over.
            rv.setLayoutManager(new MyGridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
            BaseQuickAdapter<DataBankBean.DataBean.DatabasesBean, BaseViewHolder> adapter = new
                    DataBankItemRvAdapter(R.layout.databank_item_rv_item);
            rv.setAdapter(adapter);
            // The nested items get an empty click handler, so their taps do nothing here.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int othersPosition) {
                }
            });
            adapter.setNewData(others);
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        //View视图销毁，不要使用View相关的
    }

    public void setFilterKeyword(String filterKeyword) {
        this.filterKeyword = filterKeyword;
    }
}
