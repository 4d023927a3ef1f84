/*
 * Binds a letter-sorted list of ProvinceSortBean entries, showing a letter header above the first
 * row of each letter group and a divider line above the other rows. convert asks
 * getSectionForPosition for the row's section, which is the first character of its sort letters as
 * an int. It then asks getPositionForSection for the first index holding that section, and the row
 * is a group start only when that index equals its own. selectedPosition, set through
 * setSelectedPosition, tints one row's name, and setting it rebinds every row.
 */
package com.obmetia.architect.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.obmetia.architect.R;
import com.obmetia.baseliabrary.bean.ProvinceSortBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import lib.app.base.holder.BaseViewHolder;

public class PositionAdapter extends BaseQuickAdapter<ProvinceSortBean, BaseViewHolder> implements LifecycleObserver, SectionIndexer {

    /**
     * -1 matches no row, so no name is tinted until setSelectedPosition is called.
     */
    public int selectedPosition = -1;

    public PositionAdapter(int id) {
        super(id);
    }

    @Override
    public void convert(BaseViewHolder helper, ProvinceSortBean item, int position) {
        TextView name = helper.getView(R.id.tv_user_item_name);
        TextView index_tab_item_tv = helper.getView(R.id.catalog);
        View indexView = helper.getView(R.id.line_v);
        LinearLayout indexLl = helper.getView(R.id.title_ll);
        RelativeLayout topRl = helper.getView(R.id.top_rl);

        if (selectedPosition == position) {
            name.setTextColor(mContext.getResources().getColor(R.color.baseColor));
        } else {
            name.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        // Example: sort letters "A","A","B" give sections 65, 65 and 66. Row 1's section 65 first
        // appears at row 0, so row 1 shows the divider, while row 2 is the first 66 and shows the
        // "B" header.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            indexView.setVisibility(View.GONE);
            indexLl.setVisibility(View.VISIBLE);
            index_tab_item_tv.setText(item.getSortLetters());
        } else {
            indexView.setVisibility(View.VISIBLE);
            indexLl.setVisibility(View.GONE);
        }
        index_tab_item_tv.setText(item.getSortLetters());
        name.setText(item.getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans from the start and returns the first match, which is what makes the group-start
        // test in convert work; each call reads up to getDataSize() entries.
        for (int i = 0; i < getDataSize(); i++) {
            String sortStr = getData().get(i).getSortLetters();
            // Only the first character is compared, after uppercasing; an empty sort string throws
            // at charAt(0).
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        // -1 when no entry starts with that character code, including when the list is empty.
        return -1;
    }

    /**
     * 根据列表的当前位置获取分类的首字母的Char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {

        // The char widens to its int code, so "B..." yields 66.
        return getData().get(position).getSortLetters().charAt(0);
    }

    /**
     * 提取English的首字母
     */
    public String getSectionLetter(String str) {
        // Takes the first non-blank character, uppercased: " beijing" gives "B", while a digit or
        // non-Latin character gives "#". An empty or all-blank string makes substring throw.
        String pinyin = str.trim().substring(0, 1).toUpperCase();
        if (pinyin.matches("[A-Z]")) {// 正则表达式
            return pinyin;
        } else {
            return "#";
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row so both the old and the new selection repaint.
        notifyDataSetChanged();
    }

    public int getDataSize() {
        return getData().size();
    }
}
