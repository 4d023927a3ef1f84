/*
 * Shows a course's chapters as expandable header rows, each followed by its section rows, all in
 * one flat list `data` that mixes ChapterInfo and ChapterChildBean entries. setCourseInfo builds
 * that list from courseInfo.chapterInfos and must run before any binding. Clicking a chapter row
 * toggles its expand flag and splices its sections into or out of `data`. It then sends a
 * "change_position" payload to every row, so position tags and arrows refresh without a full
 * rebind. Section rows show a MaterialsBean, and in the editable modes an EditText writes the
 * confirmed number back into the matching bean inside courseInfo.
 */
package com.obmetia.architect.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.BaseInfo;
import com.obmetia.architect.bean.ChapterChildBean;
import com.obmetia.architect.bean.ChapterInfo;
import com.obmetia.architect.bean.CourseInfo;
import com.obmetia.architect.bean.MaterialsBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import app.util2.DecimalUtils;
import app.util2.StringUtils;

import lib.app.base.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Every holder registers this adapter as its row click listener, and onClick finds the row from
 * the Integer position stored in the itemView tag.
 */
public class ChapterAdapter extends BaseQuickAdapter implements View.OnClickListener {
    public static final int TYPE_CHAPTER = 1;
    public static final int TYPE_SECTION = 2;
    public Context context;
    /**
     * Flat display list: each chapter is followed directly by its sections only while it is
     * expanded, and every index into it is an adapter position.
     */
    public List<BaseInfo> data = new ArrayList<>();
    public CourseInfo courseInfo;
    /**
     * Stays -1 until a chapter is clicked, then holds that chapter's chapterIndex, which
     * insertSections and removeSections use as an index into courseInfo.chapterInfos.
     */
    public int selectedChapterIndex = -1;
    public OnChapterItemClickListener onItemClickListener = null;
    /**
     * Picks how section rows fill their count views in onBindViewHolder: 3 or 4 shows read-only
     * received and returned counts, 2 and 1 show the edit box, and any other value leaves those
     * views as the recycled row had them.
     */
    public int mode;

    /**
     * The position is captured when the listener is set, and the adapter argument passed on is
     * null.
     */
    private void addOnClick(View view, int position) {
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnItemChildClickListener() != null) {
                        getOnItemChildClickListener().onItemChildClick(null, v, position);
                    }
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id moves to a different item whenever sections are inserted
        // or removed.
        return position;
    }

    /**
     * Left empty because both onBindViewHolder overrides do all the binding.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {

    }

    @Override
    public List getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the runtime class of the entry, and any other class falls back
        // to the base adapter's type.
        if (data.get(position) instanceof ChapterInfo) {
            return TYPE_CHAPTER;
        } else if (data.get(position) instanceof ChapterChildBean) {
            return TYPE_SECTION;
        }
        return super.getItemViewType(position);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_CHAPTER) {
            ChapterViewHolder h = (ChapterViewHolder) holder;
            // onClick reads this tag, so it has to be rewritten whenever rows shift, which the
            // "change_position" payload does.
            h.itemView.setTag(position);
            ChapterInfo chapterInfo = (ChapterInfo) data.get(position);
            h.titleView.setText(chapterInfo.name);
            // INVISIBLE rather than GONE keeps the arrow's space, so titles line up whether or not
            // a chapter has sections.
            if (chapterInfo.sectionInfos.size() > 0) {
                h.iconView.setVisibility(View.VISIBLE);
                updateExpandIcon(h, chapterInfo);
            } else {
                h.iconView.setVisibility(View.INVISIBLE);
            }
        } else {
            SectionViewHolder h = (SectionViewHolder) holder;
            h.itemView.setTag(position);
            ChapterChildBean childBean = (ChapterChildBean) data.get(position);
            // Only a chapter's first section (index 0) shows the header bar, so each section group
            // gets exactly one header.
            if (childBean.getIndex() == 0) {
                h.getHeaderView(h).setVisibility(View.VISIBLE);
            } else {
                h.getHeaderView(h).setVisibility(View.GONE);
            }
            // A recycled holder still carries the watcher from its previous row. Removing the one
            // kept in the tag stops edits from also writing into that earlier row's bean.
            if (h.numberEdit.getTag() instanceof TextWatcher) {
                h.numberEdit.removeTextChangedListener((TextWatcher) h.numberEdit.getTag());
            }
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The target bean is found through parentIndex and index in courseInfo rather
                    // than through the adapter position, so the write lands on the right section
                    // even after rows shift. Any exception, such as a bad index or a bean that is
                    // not a MaterialsBean, is reported and not thrown.
                    try {
                        String str = s.toString().trim();
                        String last = CommonUtils.limitDecimalPlaces(str, h.numberEdit);
                        ChapterChildBean section = ((ChapterChildBean) courseInfo.chapterInfos.get(childBean.getParentIndex()).sectionInfos
                                .get(childBean.getIndex()));
                        // An empty result from limitDecimalPlaces stores the R.string.zero text,
                        // so clearing the box saves zero instead of an empty value.
                        if (StringUtils.isNotEmpty(last)) {
                            ((MaterialsBean) section.getBean()).setConfirmed_num(last);
                        } else {
                            ((MaterialsBean) section.getBean()).setConfirmed_num(context.getString(R.string.zero));
                        }
                    } catch (Exception e) {
                        MyApplication.reportException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {


                }
            };
            // The watcher is attached before the setText calls below, so binding in modes 1 and 2
            // runs onTextChanged once and writes the shown value back through limitDecimalPlaces.
            h.numberEdit.addTextChangedListener(textWatcher);
            h.numberEdit.setTag(textWatcher);

            Object bean = childBean.getBean();
            // If the bean is not a MaterialsBean, every text view keeps whatever the recycled row
            // showed.
            if (bean instanceof MaterialsBean) {
                MaterialsBean materialsBean = (MaterialsBean) bean;
                h.titleView.setText(CommonUtils.nullToEmpty(materialsBean.getName()));
                h.classView.setText(context.getString(R.string.classfy_left) + CommonUtils.nullToEmpty
                        (materialsBean.getCategory()));
                h.skuView.setText(context.getString(R.string.sku_left) + CommonUtils.nullToEmpty(materialsBean
                        .getSpec()));
                String remark = CommonUtils.nullToEmpty(materialsBean.getRemark());
                // An empty remark hides the view, but its text is still set so a later non-empty
                // rebind only has to show it.
                if (StringUtils.isEmpty(remark)) {
                    h.remarkView.setVisibility(View.GONE);
                } else {
                    h.remarkView.setVisibility(View.VISIBLE);
                }
                h.remarkView.setText(context.getString(R.string.remark_left) + remark);
                h.unitView.setText(CommonUtils.nullToEmpty(materialsBean.getUnit()));
                h.prepareView.setText(String.valueOf(materialsBean.getBudget_num()));
                // The type is compared with the localized R.string.material text, and every other
                // value gets the tool heading.
                if (context.getString(R.string.material).equals(materialsBean.getType())) {
                    h.headerTitleView.setText(context.getString(R.string.material_title));
                } else {
                    h.headerTitleView.setText(context.getString(R.string.tool_title));
                }
                // Hiding the edit box here means user input cannot trigger the watcher in these
                // modes.
                if (mode == 3 || mode == 4) {
                    h.actualView.setText(context.getString(R.string.materialGet_number));
                    h.confirmView.setText(context.getString(R.string.return_number));
                    h.nowView.setText(String.valueOf(materialsBean.getReceive_num()));
                    h.returnView.setText(String.valueOf(materialsBean.getReturned_num()));
                    h.returnView.setVisibility(View.VISIBLE);
                    h.numberEdit.setVisibility(View.GONE);
                } else if (mode == 2) {
                    // Only mode 2 sets the input type, so mode 1 keeps whatever type the layout or
                    // the recycled row left.
                    h.numberEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                    h.actualView.setText(context.getString(R.string.materialGet_number));
                    h.confirmView.setText(context.getString(R.string.return_number));
                    h.nowView.setText(String.valueOf(materialsBean.getReceive_num()));
                    h.numberEdit.setText(String.valueOf(materialsBean.getConfirmed_num()));
                    h.returnView.setVisibility(View.GONE);
                    h.numberEdit.setVisibility(View.VISIBLE);
                    // The two displayed strings are compared as decimals. For example, nowView
                    // "12" against prepareView "10" turns the count red, and "8" against "10"
                    // keeps it black.
                    boolean result = DecimalUtils.isGreaterThan(h.nowView.getText().toString(), h.prepareView
                            .getText().toString());
                    if (result) {
                        h.nowView.setTextColor(context.getResources().getColor(R.color.color_red));
                    } else {
                        h.nowView.setTextColor(context.getResources().getColor(R.color.black));
                    }
                } else if (mode == 1) {
                    h.actualView.setText(context.getString(R.string.now_number_title));
                    h.confirmView.setText(context.getString(R.string.comfirm_number_title));
                    // Mode 1 compares the actual number, not the received one, against the budget.
                    h.nowView.setText(String.valueOf(materialsBean.getActual_num()));
                    h.numberEdit.setText(String.valueOf(materialsBean.getConfirmed_num()));
                    h.returnView.setVisibility(View.GONE);
                    h.numberEdit.setVisibility(View.VISIBLE);
                    boolean result = DecimalUtils.isGreaterThan(h.nowView.getText().toString(), h.prepareView
                            .getText().toString());
                    if (result) {
                        h.nowView.setTextColor(context.getResources().getColor(R.color.color_red));
                    } else {
                        h.nowView.setTextColor(context.getResources().getColor(R.color.black));
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (payloads.isEmpty()) {
            //不进行局部更新，调用全局刷新
            super.onBindViewHolder(holder, position, payloads);
            if (getItemViewType(position) == TYPE_CHAPTER) {
                ChapterViewHolder h = (ChapterViewHolder) holder;
            }
        } else {
            // Only the first payload is read, it is cast to String, and any text other than
            // "change_position" leaves the row untouched.
            String s = (String) payloads.get(0);
            // Refreshes only position tags and the arrow. The text watcher writes to the row it
            // was bound to.
            if (s.equals("change_position")) {
                if (getItemViewType(position) == TYPE_CHAPTER) {
                    ChapterViewHolder h = (ChapterViewHolder) holder;
                    h.itemView.setTag(position);
                    ChapterInfo chapterInfo = (ChapterInfo) data.get(position);
                    updateExpandIcon(h, chapterInfo);
                } else {
                    SectionViewHolder h = (SectionViewHolder) holder;
                    h.itemView.setTag(position);
                }
            }
        }
    }

    /**
     * Example: with data [A, s1, s2, B], clicking B at position 3 sets selectedChapterIndex to
     * B.chapterIndex. If B has three sections and is collapsed, it expands and they are inserted
     * at positions 4 to 6.
     */
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            Object tag = v.getTag();
            // Views without an Integer tag are ignored, so a click can never look up a bad
            // position.
            if (!(tag instanceof Integer)) return;
            int position = (int) tag;
            int type = getItemViewType(position);
            ViewName viewName = ViewName.CHAPTER_ITEM;
            if (type == TYPE_CHAPTER) {  //点后章节
                //更新状态
                ChapterInfo chapterInfo = (ChapterInfo) data.get(position);
                this.selectedChapterIndex = chapterInfo.chapterIndex;
                viewName = ViewName.CHAPTER_ITEM;
                if (chapterInfo.sectionInfos.size() > 0) {
                    if (chapterInfo.isExpand()) {  //zhangjie展开--已关闭
                        chapterInfo.setExpand(false);
                        removeSections(position);
                    } else {   //zhangjie展开--展开
                        chapterInfo.setExpand(true);
                        insertSections(position);
                    }
                }
            } else if (type == TYPE_SECTION) {  //点后小节
            }
            // The listener always gets CHAPTER_ITEM and -1 as the section index, including for
            // section clicks. cIndex is the last clicked chapter, or -1 if none has been clicked
            // yet.
            onItemClickListener.onClick(v, viewName, selectedChapterIndex, -1);
        }
    }

    public void setOnItemClickListener(OnChapterItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<ChapterInfo> getChapterInfos() {
        return courseInfo.chapterInfos;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The bind methods and updateExpandIcon all use this context, and RecyclerView always
        // creates a holder before binding it.
        context = parent.getContext();
        if (viewType == TYPE_CHAPTER) {  //章节
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_item, parent, false);
            return new ChapterViewHolder(view);

        } else {  //小节
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_child_item, parent, false);
            return new SectionViewHolder(view);
        }
    }

    /**
     * Rebuilds the flat list from scratch: each chapter is appended, followed by its sections when
     * its isExpand flag is already set. A full refresh follows because every position may change.
     */
    public void setCourseInfo(CourseInfo courseInfo) {
        this.courseInfo = courseInfo;
        data.clear();
        for (int i = 0; i < this.courseInfo.chapterInfos.size(); i++) {
            ChapterInfo chapterInfo = this.courseInfo.chapterInfos.get(i);
            data.add(chapterInfo);
            if (chapterInfo.isExpand) {
                data.addAll(data.size(), chapterInfo.sectionInfos);
            }
        }
        notifyDataSetChanged();
    }

    private void updateExpandIcon(ChapterViewHolder h, ChapterInfo chapterInfo) {
        // An expanded chapter shows the up icon and a collapsed one shows the down arrow.
        if (chapterInfo.isExpand()) {
            h.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_up));
        } else {
            h.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_arrow_down));
        }
    }

    /**
     * Sections go directly after the chapter row, taken from chapterInfos[selectedChapterIndex],
     * so that index must name the clicked chapter. The range-change payload covering the whole
     * list then refreshes every row's tag and arrow without resetting the edit boxes.
     */
    private void insertSections(int zjPosition) {
        data.addAll(zjPosition + 1, courseInfo.chapterInfos.get(selectedChapterIndex).sectionInfos);
        notifyItemRangeInserted(zjPosition + 1, courseInfo.chapterInfos.get(selectedChapterIndex).sectionInfos
                .size());
        notifyItemRangeChanged(0, getItemCount(), "change_position");
    }

    /**
     * Removal runs from the last section back toward the chapter so earlier indices stay valid.
     * Example: a chapter at 3 with 3 sections removes 6, 5 and 4, then reports 3 items removed
     * starting at 4. This assumes those sections currently follow the chapter.
     */
    private void removeSections(int zjPosition) {
        int startPotion = zjPosition + 1;
        List<ChapterChildBean> sectionInfos = courseInfo.chapterInfos.get(selectedChapterIndex).sectionInfos;
        int endPotion = zjPosition + sectionInfos.size();
        for (int i = endPotion; i > zjPosition; i--) {
            data.remove(i);
        }
        notifyItemRangeRemoved(startPotion, sectionInfos.size());
        notifyItemRangeChanged(0, getItemCount(), "change_position");
    }

    public interface OnChapterItemClickListener {
        /**
         * cIndex is a chapter's chapterIndex, and sIndex is -1 in every call made here.
         */
        void onClick(View view, ViewName viewName, int cIndex, int sIndex);
    }

    public enum ViewName {
        /**
         * onClick only ever sends CHAPTER_ITEM.
         */
        CHAPTER_ITEM, CHAPTER_ITEM_PRACTISE, SECTION_ITEM;
    }

    public class ChapterViewHolder extends BaseViewHolder {
        public View lineView;
        public ImageView iconView;
        public TextView titleView;

        public ChapterViewHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.top_iv);
            titleView = (TextView) view.findViewById(R.id.title_tv);
            lineView = view.findViewById(R.id.line_v);
            // Passing the outer adapter makes every chapter row route its clicks through onClick.
            view.setOnClickListener(ChapterAdapter.this);
        }
    }

    public class SectionViewHolder extends BaseViewHolder {
        public TextView titleView;
        public TextView headerTitleView;
        public View headerView;
        public TextView classView;
        public TextView skuView;
        public TextView remarkView;
        public TextView unitView;
        public TextView prepareView;
        public TextView returnView;
        public TextView actualView;
        public TextView nowView;
        public TextView confirmView;
        public EditText numberEdit;

        public SectionViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title_tv);
            headerView = view.findViewById(R.id.header_ll);
            headerTitleView = view.findViewById(R.id.header_title_tv);
            actualView = view.findViewById(R.id.actual_tv);
            confirmView = view.findViewById(R.id.comfirm_tv);
            returnView = view.findViewById(R.id.returnNum_tv);
            prepareView = view.findViewById(R.id.prepareNum_tv);
            nowView = view.findViewById(R.id.nowNum_tv);
            numberEdit = view.findViewById(R.id.number_et);
            unitView = view.findViewById(R.id.unit_tv);
            classView = view.findViewById(R.id.class_tv);
            skuView = view.findViewById(R.id.sku_tv);
            remarkView = view.findViewById(R.id.remark_tv);
            view.setOnClickListener(ChapterAdapter.this);
        }

        /**
         * Returns the header of the holder passed in, and onBindViewHolder always passes the
         * holder itself.
         */
        View getHeaderView(SectionViewHolder holder) {
            return holder.headerView;
        }
    }
}
