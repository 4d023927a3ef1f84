/*
 * Shows the A-Z index letters, one string per row. The adapter keeps a selected position, which
 * starts at -1 for none, and changing it rebinds every row.
 */
package com.obmetia.architect.adapter;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.obmetia.architect.R;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import lib.app.base.holder.BaseViewHolder;

/**
 * 联系人A-Z索引
 */
public class LetterAdapter extends BaseQuickAdapter<String, BaseViewHolder>
        implements LifecycleObserver {
    public int selectedPosition;

    public LetterAdapter(int layoutResId) {
        super(layoutResId);
        selectedPosition=-1;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition=selectedPosition;
        // notifyDataSetChanged rebinds all rows, not only the old and new selection.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder viewHolder, String s, int i) {
        TextView tvTitle=viewHolder.getView(R.id.letter_tv);
        // A null letter is shown as empty text.
        tvTitle.setText(CommonUtils.nullToEmpty(s));
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
