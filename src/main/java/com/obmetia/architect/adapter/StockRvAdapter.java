/*
 * Binds stock groups, each showing a group name and a nested list of its products. For a group
 * with products, convert gives the row's inner RecyclerView a new single-column
 * MyGridLayoutManager and a new StockItemRvAdapter built on stock_detail_item, then hands it the
 * group's products. A group with a null or empty product list hides the inner list. selectedNames
 * and filterKeyword are public state for callers, and filterKeyword is set through
 * setFilterKeyword.
 */
package com.obmetia.architect.adapter;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.StockBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;

import lib.app.base.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存管理
 */
public class StockRvAdapter extends BaseQuickAdapter<StockBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    /**
     * Starts empty so callers can add names without a null check.
     */
    public ArrayList<String> selectedNames = new ArrayList<>();
    public String filterKeyword;

    public StockRvAdapter(int id) {
        super(id);
    }

    @Override
    public void convert(BaseViewHolder helper, StockBean.DataBean item, int position) {
        String name = item.getName();
        List<StockBean.DataBean.ProductsBean> products = item.getProducts();
        helper.setText(R.id.name_tv, name);
        RecyclerView rv = helper.getView(R.id.recyclerView);
        // Null and empty lists are treated alike: the inner list is hidden and no adapter is
        // attached.
        if (products == null || products.size() == 0) {
            rv.setVisibility(View.GONE);
        }else {
            rv.setVisibility(View.VISIBLE);
            // One column, vertical and not reversed, so the inner grid lays out as a plain
            // vertical list.
            MyGridLayoutManager gManager = new MyGridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false);
            rv.setLayoutManager(gManager);
            BaseQuickAdapter<StockBean.DataBean.ProductsBean, BaseViewHolder> adapter = new StockItemRvAdapter(R.layout.stock_detail_item);
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
            adapter.setNewData(products);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    public void setFilterKeyword(String filterKeyword) {
        this.filterKeyword = filterKeyword;
    }
}
