/*
 * Binds product rows like the material list, with the same label, spec, unit and count, plus an
 * editable price field. Each edit writes the price back into the bound ProductsBean as the user
 * types. Every bind swaps the field's TextWatcher, kept in the EditText's tag, so a recycled field
 * only ever updates the item it currently shows.
 */
package com.obmetia.architect.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.ProductsBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import lib.app.base.holder.BaseViewHolder;

public class PlanMaterialRvAdapter extends BaseQuickAdapter<ProductsBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    public PlanMaterialRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductsBean item, int position) {
        helper.setText(R.id.name_tv, mContext.getString(R.string.table_left) + CommonUtils.nullToEmpty(item.getCategory()) + mContext.getString(R.string.table_right) + CommonUtils.nullToEmpty(item.getName()));
        helper.setText(R.id.type_tv, CommonUtils.nullToEmpty(item.getSpec()));
        helper.setText(R.id.unit_tv, CommonUtils.nullToEmpty(item.getUnit()));
        helper.setText(R.id.count_tv, String.valueOf(item.getNum()));
        EditText priceEt = helper.getView(R.id.price_et);
        // The previous watcher must come off first. Otherwise the setText on the next line would
        // fire it and write this item's price into the bean bound before, and watchers would pile
        // up on recycled views.
        if (priceEt.getTag() instanceof TextWatcher)
            priceEt.removeTextChangedListener((TextWatcher) priceEt.getTag());
        // The price is filled in before the new watcher is attached, so populating the field does
        // not call setPrice.
        priceEt.setText(CommonUtils.nullToEmpty(item.getPrice()));
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed text is stored on every change, so " 12 " becomes "12". Any
                // exception is reported through MyApplication.reportException rather than thrown.
                try {
                    String s1 = s.toString().trim();
                    item.setPrice(s1);
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        priceEt.addTextChangedListener(textWatcher);
        // The tag holds the watcher so the next bind can find and remove it. This EditText's tag
        // must not be used for anything else.
        priceEt.setTag(textWatcher);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }
}
