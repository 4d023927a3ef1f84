/*
 * Shows a course as one flat, expandable list in a RecyclerView, where each chapter row is
 * followed by its section rows while that chapter is expanded. setCourseInfo builds the items list
 * from the course. Tapping a chapter row flips its expand flag and inserts or removes its sections
 * right after it. Every row is then rebound with the "change_position" payload, so each view's
 * position tag and arrow match the new layout. Row views carry their adapter position as a tag,
 * onClick reads it back to find the item, and the tap is passed to the registered
 * OnItemClickListener with the tapped chapter's index.
 */
package com.obmetia.architect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.BaseInfo;
import com.obmetia.architect.bean.ChapterChildBean;
import com.obmetia.architect.bean.ChapterInfo;
import com.obmetia.architect.bean.CourseInfo;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import lib.app.base.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MaterialGetChapterAdapter extends BaseQuickAdapter implements View.OnClickListener {

    /**
     * View type for ChapterInfo items. onCreateViewHolder builds a ChildViewHolder for every other
     * type, including whatever super.getItemViewType returns.
     */
    public static final int TYPE_CHAPTER = 1;
    public static final int TYPE_CHILD = 2;

    /**
     * Chapters in display order, each directly followed by its sections when expanded. getData,
     * getItemCount and all binding read this list.
     */
    public List<BaseInfo> items = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder. updateArrow needs it to load drawables, so
     * binding depends on a holder having been created first.
     */
    public Context context;
    public OnItemClickListener itemClickListener = null;
    public CourseInfo courseInfo;
    /**
     * chapterIndex of the most recently tapped chapter, or -1 before any tap. expandChapter and
     * collapseChapter use it as an index into courseInfo.chapterInfos, so a chapter's chapterIndex
     * must equal its position in that list.
     */
    public int currentChapterIndex = -1;

    public enum ViewName {
        CHAPTER_ITEM, CHAPTER_ITEM_PRACTISE, SECTION_ITEM
    }

    private void addOnClick(View view, int position) {
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MaterialGetChapterAdapter.this.getOnItemChildClickListener() != null) {
                        MaterialGetChapterAdapter.this.getOnItemChildClickListener().onItemChildClick(null, v, position);
                    }
                }
            });
        }
    }

    /**
     * For example, chapters A (expanded, sections a1 and a2) and B (collapsed) produce [A, a1, a2,
     * B]. Replacing the list this way needs a full notifyDataSetChanged, because no row positions
     * are tracked.
     */
    public void setCourseInfo(CourseInfo courseInfo) {
        this.courseInfo = courseInfo;
        items.clear();
        for (int i = 0; i < courseInfo.chapterInfos.size(); i++) {
            ChapterInfo chapterInfo = courseInfo.chapterInfos.get(i);
            items.add(chapterInfo);
            if (chapterInfo.isExpand) {
                // Inserting at items.size() appends, so the sections land right after the chapter
                // just added.
                items.addAll(items.size(), chapterInfo.sectionInfos);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {

    }

    @Override
    public List getData() {
        return items;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        else return items.size();
    }

    /**
     * The view type is chosen by the runtime class of the item, so a bean that is neither a
     * ChapterInfo nor a ChapterChildBean falls back to the superclass value.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof ChapterInfo)
            return TYPE_CHAPTER;
        else if (items.get(position) instanceof ChapterChildBean)
            return TYPE_CHILD;
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CHAPTER) {
            ChapterViewHolder chapterHolder = (ChapterViewHolder) holder;
            // The tag is the only way onClick learns which item a view shows, so it has to be
            // refreshed on every bind.
            chapterHolder.itemView.setTag(position);
            ChapterInfo info = (ChapterInfo) items.get(position);
            chapterHolder.titleText.setText(info.name);
            // INVISIBLE hides the arrow but keeps its space, so chapter titles stay aligned
            // whether or not a chapter has sections.
            if (info.sectionInfos.size() > 0) {
                chapterHolder.topIcon.setVisibility(View.VISIBLE);
                updateArrow(chapterHolder, info);
            } else {
                chapterHolder.topIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            ChildViewHolder childHolder = (ChildViewHolder) holder;
            childHolder.titleTv.setTag(position);
            childHolder.itemView.setTag(position);
            ChapterChildBean bean = (ChapterChildBean) items.get(position);
            // Only the section bean whose getIndex is 0 shows the header, so a block of sections
            // gets one header above its first row.
            if (bean.getIndex() == 0) {
                childHolder.headerView.setVisibility(View.VISIBLE);
            } else {
                childHolder.headerView.setVisibility(View.GONE);
            }
            bean.getBean();
        }
    }

    /**
     * With no payload, full rebinding is left to the superclass. The first payload is cast to
     * String, so a payload of any other type would throw ClassCastException. "change_position"
     * only refreshes the position tag and, for chapters, the arrow, because text does not change
     * when rows shift.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            if (getItemViewType(position) == TYPE_CHAPTER) {
                ChapterViewHolder chapterHolder = (ChapterViewHolder) holder;
            }
        } else {
            String flag = (String) payloads.get(0);
            if (flag.equals("change_position")) {
                if (getItemViewType(position) == TYPE_CHAPTER) {
                    ChapterViewHolder chapterHolder = (ChapterViewHolder) holder;
                    chapterHolder.itemView.setTag(position);
                    updateArrow(chapterHolder, (ChapterInfo) items.get(position));
                } else {
                    ChildViewHolder childHolder = (ChildViewHolder) holder;
                    childHolder.itemView.setTag(position);
                }
            }
        }
    }

    public class ChapterViewHolder extends BaseViewHolder {

        public TextView titleText;
        public ImageView topIcon;
        public View lineView;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            topIcon = itemView.findViewById(R.id.top_iv);
            titleText = itemView.findViewById(R.id.title_tv);
            lineView = itemView.findViewById(R.id.line_v);
            // Every row shares the adapter as its click listener. The row is told apart only by
            // the Integer tag set while binding.
            itemView.setOnClickListener(MaterialGetChapterAdapter.this);
        }
    }

    /**
     * Holds the views of a section row. Binding here sets only the tags and the header visibility.
     */
    public class ChildViewHolder extends BaseViewHolder {

        public View headerView;
        public TextView prepareNumTv, nowNumTv, numberTv, unitTv, classTv, skuTv, remarkTv, titleTv;

        public ChildViewHolder(View itemView) {
            super(itemView);
            prepareNumTv = itemView.findViewById(R.id.prepareNum_tv);
            nowNumTv = itemView.findViewById(R.id.nowNum_tv);
            numberTv = itemView.findViewById(R.id.number_tv);
            unitTv = itemView.findViewById(R.id.unit_tv);
            classTv = itemView.findViewById(R.id.class_tv);
            skuTv = itemView.findViewById(R.id.sku_tv);
            remarkTv = itemView.findViewById(R.id.remark_tv);
            titleTv = itemView.findViewById(R.id.title_tv);
            headerView = itemView.findViewById(R.id.header_ll);
            itemView.setOnClickListener(MaterialGetChapterAdapter.this);
        }
    }

    /**
     * Taps are ignored when no listener is set or the tag is not an Integer. For example, tapping
     * a collapsed chapter at position 3 that has two sections marks it expanded and inserts them
     * at positions 4 and 5. Tapping a section row changes nothing in the list. The listener always
     * receives CHAPTER_ITEM, currentChapterIndex and -1.
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener == null) return;
        Object tag = v.getTag();
        if (!(tag instanceof Integer)) return;
        ViewName name = ViewName.CHAPTER_ITEM;
        int position = (int) tag;
        int item_position = -1;
        if (getItemViewType(position) == TYPE_CHAPTER) {
            ChapterInfo info = (ChapterInfo) items.get(position);
            // This must be set before expandChapter or collapseChapter runs, because both look the
            // chapter up by this index.
            currentChapterIndex = info.chapterIndex;
            name = ViewName.CHAPTER_ITEM;
            if (info.sectionInfos.size() > 0) {
                if (info.isExpand()) {
                    // The flag is changed before the list so the rebinding that follows draws the
                    // matching arrow.
                    info.setExpand(false);
                    collapseChapter(position);
                } else {
                    info.setExpand(true);
                    expandChapter(position);
                }
            }
        } else {
            getItemViewType(position);
        }
        itemClickListener.onClick(v, name, currentChapterIndex, item_position);
    }

    /**
     * Shows an up arrow for an expanded chapter and a down arrow for a collapsed one.
     */
    private void updateArrow(ChapterViewHolder chapterHolder, ChapterInfo info) {
        if (info.isExpand()) {
            chapterHolder.topIcon.setImageDrawable(context.getResources()
                    .getDrawable(R.drawable.icon_up));
        } else {
            chapterHolder.topIcon.setImageDrawable(context.getResources()
                    .getDrawable(R.drawable.icon_arrow_down));
        }
    }

    private void expandChapter(int position) {
        items.addAll(position + 1, courseInfo.chapterInfos.get(currentChapterIndex).sectionInfos);
        notifyItemRangeInserted(position + 1, courseInfo.chapterInfos.get(currentChapterIndex).sectionInfos.size());
        notifyItemRangeChanged(0, getItemCount(), "change_position");
    }

    private void collapseChapter(int position) {
        List sectionInfos = courseInfo.chapterInfos.get(currentChapterIndex).sectionInfos;
        // Removes from the far end back toward the chapter so earlier indexes don't shift
        // mid-loop. For example, a chapter at 3 with two sections removes index 5, then index 4.
        // This requires the sections to still sit right after the chapter, as expandChapter placed
        // them.
        for (int i = position + sectionInfos.size(); i > position; i--) {
            items.remove(i);
        }
        notifyItemRangeRemoved(position + 1, sectionInfos.size());
        notifyItemRangeChanged(0, getItemCount(), "change_position");
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder creation refreshes the shared context used by updateArrow.
        context = parent.getContext();
        if (viewType == TYPE_CHAPTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_item, parent
                    , false);
            return new ChapterViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.materialget_child_item, parent
                    , false);
            return new ChildViewHolder(view);
        }
    }

    public interface OnItemClickListener {
        /**
         * sectionPosition is always -1 from onClick, and name is always CHAPTER_ITEM.
         */
        void onClick(View v, ViewName name, int chapterPosition, int sectionPosition);
    }
}
