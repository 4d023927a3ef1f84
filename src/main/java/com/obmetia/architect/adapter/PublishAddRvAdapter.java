/*
 * Binds editable task rows, each with a name field and start and end time texts, and writes name
 * edits straight back into the bound PublishAddItemBean. Each EditText keeps its current
 * TextWatcher in a view tag keyed by R.id.name_et. A rebind removes the watcher tied to the
 * previous item before attaching one for the new item. Clicks on the time texts and on reduce_img
 * go through the base adapter's child click handling.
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

import com.obmetia.architect.R;
import com.obmetia.architect.bean.PublishAddItemBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import lib.app.base.holder.BaseViewHolder;
import app.util2.CommonUtils;

/**
 * 项目发布 添加任务
 */
public class PublishAddRvAdapter extends BaseQuickAdapter<PublishAddItemBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public PublishAddRvAdapter(int id) {
        super(id);
    }


    @Override
    public void convert(BaseViewHolder helper, PublishAddItemBean item, int position) {
        EditText nameEt = helper.getView(R.id.name_et);
        // Without this removal, a recycled field would go on writing into the item it showed
        // before.
        Object oldWatcher = nameEt.getTag(R.id.name_et);
        if (oldWatcher instanceof TextWatcher) {
            nameEt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores trimmed text on every change, so the saved content never keeps leading or
                // trailing spaces.
                item.setContent(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        nameEt.addTextChangedListener(watcher);
        nameEt.setTag(R.id.name_et, watcher);

        String name = CommonUtils.nullToEmpty(item.getContent());
        String startTime = CommonUtils.nullToEmpty(item.getStart());
        String endTime = CommonUtils.nullToEmpty(item.getEnd());

        // setText runs after the new watcher is attached, so it fires onTextChanged and writes the
        // trimmed name back into the same item.
        nameEt.setText(name);
        // Puts the cursor at the end of the restored text.
        nameEt.setSelection(nameEt.getText().toString().length());

        helper.setText(R.id.startTime_tv, startTime);
        helper.setText(R.id.endTime_tv, endTime);

        helper.addOnClickListener(R.id.startTime_tv);
        helper.addOnClickListener(R.id.endTime_tv);
        helper.addOnClickListener(R.id.reduce_img);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }
}
