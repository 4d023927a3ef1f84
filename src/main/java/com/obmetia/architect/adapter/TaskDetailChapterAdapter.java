/*
 * Shows a task's details in a RecyclerView as one flat list: an optional header row, chapter rows,
 * and below each expanded chapter its child rows for materials/tools or group members.
 * setCourseInfo flattens the CourseInfo chapters into items, and tapping a chapter row splices its
 * sections into items or removes them. After each splice, a "change_position" payload refreshes
 * every row's position tag and arrow without a full rebind. Editable child rows attach
 * TextWatchers that write typed numbers back into the beans; each watcher is kept in the
 * EditText's tag so a recycled holder can detach it. context, hasHeader, editable and viewMode are
 * shared adapter state that the binding code reads for every row.
 */
package com.obmetia.architect.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.BaseInfo;
import com.obmetia.architect.bean.ChapterChildBean;
import com.obmetia.architect.bean.ChapterInfo;
import com.obmetia.architect.bean.CourseInfo;
import com.obmetia.architect.bean.MaterialsBean;
import com.obmetia.architect.bean.MembersBean;
import com.obmetia.architect.bean.TaskDetailBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import lib.app.base.holder.BaseViewHolder;
import app.util2.CommonUtils;
import app.util2.DecimalUtils;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  工作Adapter
 */
public class TaskDetailChapterAdapter extends BaseQuickAdapter implements View.OnClickListener {
    /**
     * View types returned by getItemViewType; chapter rows use TYPE_CHAPTER, and child rows report
     * their own type through ChapterChildBean.getType, which must be TYPE_CHILD or TYPE_MEMBER to
     * be bound here.
     */
    public static final int TYPE_CHAPTER = 1;
    public static final int TYPE_CHILD = 2;
    public static final int TYPE_MEMBER = 3;

    /**
     * Passed to ItemClickListener; onClick in this adapter only ever sends CHAPTER_ITEM.
     */
    public enum ViewName {
        CHAPTER_ITEM,
        CHAPTER_ITEM_PRACTISE,
        SECTION_ITEM,
    }

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is
     * created; every bind path and updateStatus read it.
     */
    public Context context;
    /**
     * Source tree: expandSections, collapseSections and the material watcher look up sections
     * through course.chapterInfos, so it must stay the same object that setCourseInfo flattened.
     */
    public CourseInfo course;
    public TaskDetailChapterAdapter.ItemClickListener itemClickListener = null;
    /**
     * Flattened rows actually shown; positions in this list are the RecyclerView positions and the
     * Integer tags read by onClick.
     */
    public List<BaseInfo> items = new ArrayList<>();
    /**
     * Starts at -1 and is overwritten with the tapped chapter's chapterIndex before expandSections
     * or collapseSections reads it.
     */
    public int chapterIndex = -1;
    public boolean expandEnabled = true;
    public String chapterTitle;
    public String taskStatus;
    public String extraInfo;
    public boolean editable;
    /**
     * Becomes true once a header holder has been created; editable material rows then use the
     * now-number label instead of the material-get label.
     */
    public boolean hasHeader;
    /**
     * Set through setTaskType; selects which labels and quantities a material row shows, with the
     * values 0, 1, 2, 4, 5 and 7 handled separately.
     */
    public int viewMode;
    /**
     * Receives chapter taps from onClick; sectionIndex is always -1 from this adapter.
     */
    public interface ItemClickListener {
        void onClick(View view, ViewName name, int chapterIndex, int sectionIndex);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setInputEnabled(boolean expandEnabled) {
        this.expandEnabled = expandEnabled;
    }

    /**
     * Returns the live items list, not a copy, so callers that change it must also notify the
     * adapter.
     */
    @Override
    public List getData() {
        return items;
    }

    /**
     * Forwards a click to the base adapter's item-child listener, with the position fixed when
     * this is called and a null adapter argument; a null view is ignored.
     */
    private void addOnClick(View view, final int position) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(null, v, position);
                }
            }
        });

    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 1:改变position 2.改变标题上下箭头状态
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Without a payload, the row is fully rebound through the base class, which ends in the
        // two-argument onBindViewHolder below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            if (getItemViewType(position) == TYPE_CHAPTER) {
                ChapterViewHolder tHolder = (ChapterViewHolder) holder;
            }
        } else {
            // Only the first payload is read and it is cast to String, so any payload passed to
            // this adapter must be a String.
            String payload = (String) payloads.get(0);
            // Sent by expandSections and collapseSections to every row: rows keep their views but
            // get a new position tag, and chapter rows get their arrow redrawn to match isExpand.
            if (payload.equals("change_position")) {
                if (getItemViewType(position) == TYPE_CHAPTER) {
                    ChapterViewHolder tHolder = (ChapterViewHolder) holder;
                    tHolder.itemView.setTag(position);
                    ChapterInfo chapterInfo = (ChapterInfo) items.get(position);
                    updateChapterArrow(tHolder,chapterInfo);
                } else if (getItemViewType(position) == TYPE_CHILD) {
                    ChildViewHolder tHolder = (ChildViewHolder) holder;
                    tHolder.itemView.setTag(position);
                }
            }
        }
    }

    /**
     * A ChapterInfo with chapterIndex -1 is the header and gets type 273; other chapters are
     * TYPE_CHAPTER; children report their own type; anything else is 0 and is left to the base
     * adapter.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof ChapterInfo) {
            if ((((ChapterInfo) items.get(position)).getChapterIndex() == -1)) {
                return 273;
            }
            return TYPE_CHAPTER;
        } else if (items.get(position) instanceof ChapterChildBean) {
            return ((ChapterChildBean) items.get(position)).getType();
        } else {
            return 0;
        }
    }
    public void setTaskType(int mode) {
        viewMode = mode;
    }
    /**
     * Binds a row by its view type; types not handled here fall through to the base adapter at the
     * end.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_CHAPTER) {
            ChapterViewHolder tHolder = (ChapterViewHolder) holder;
            // The position tag is what onClick reads to find the tapped chapter.
            tHolder.itemView.setTag(position);
            final ChapterInfo chapterInfo = (ChapterInfo) items.get(position);
            String titleStr = chapterInfo.name;
            // The group member list title is drawn at 32 and other titles at 36, both in
            // millimetre units as TypedValue.COMPLEX_UNIT_MM defines.
            if (context.getString(R.string.group_member_list).equals(titleStr)) {

                tHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_MM, 32);
            } else {

                tHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_MM, 36);
            }
            tHolder.titleText.setText(titleStr);
            // Only chapters with sections show the arrow; INVISIBLE rather than GONE keeps its
            // space so titles stay aligned.
            if (chapterInfo.sectionInfos.size() > 0) {
                tHolder.topIcon.setVisibility(View.VISIBLE);
                updateChapterArrow(tHolder,chapterInfo);

            } else {
                tHolder.topIcon.setVisibility(View.INVISIBLE);
            }

        } else if (getItemViewType(position) == TYPE_CHILD) {
            final ChildViewHolder tHolder = (ChildViewHolder) holder;
            tHolder.itemView.setTag(position);
            ChapterChildBean chapterChildBean = (ChapterChildBean) items.get(position);
            // Index is the child's place within its chapter, so only the first child of each
            // chapter shows the group header.
            if (chapterChildBean.getIndex() == 0) {
                tHolder.headerLayout.setVisibility(View.VISIBLE);
            } else {
                tHolder.headerLayout.setVisibility(View.GONE);
            }
            Object object = chapterChildBean.getBean();
            if (object instanceof MaterialsBean) {
                MaterialsBean bean = (MaterialsBean) object;
                tHolder.titleText.setText(CommonUtils.nullToEmpty(bean.getName()));
                tHolder.classText.setText(context.getString(R.string.classfy_left) + CommonUtils.nullToEmpty(bean.getCategory()));
                tHolder.skuText.setText(context.getString(R.string.sku_left) + CommonUtils.nullToEmpty(bean.getSpec()));
                String remark = CommonUtils.nullToEmpty(bean.getRemark());
                if (StringUtils.isEmpty(remark)) {
                    tHolder.remarkText.setVisibility(View.GONE);
                } else {
                    tHolder.remarkText.setVisibility(View.VISIBLE);
                }
               // The remark label is set even when remarkText is hidden, so a recycled row never
               // shows stale text when it becomes visible again.
               tHolder.remarkText.setText(context.getString(R.string.remark_left)+remark);
                tHolder.unitText.setText(CommonUtils.nullToEmpty(bean.getUnit()));
                tHolder.prepareNumText.setText(String.valueOf(bean.getBudget_num()));
                // Editable mode swaps the read-only number view for the EditText; the viewMode
                // branches below can still override the label, and mode 7 forces read-only.
                if (editable){
                    if (hasHeader){
                        tHolder.actualText.setText(context.getString(R.string.now_number_title));
                    }else {
                        tHolder.actualText.setText(context.getString(R.string.materialGet_number));
                    }
                    tHolder.numberText.setVisibility(View.GONE);
                    tHolder.numberEdit.setVisibility(View.VISIBLE);
                }else {
                    tHolder.actualText.setText(context.getString(R.string.now_number_title));
                    tHolder.numberEdit.setVisibility(View.GONE);
                    tHolder.numberText.setVisibility(View.VISIBLE);
                }

                // Each mode picks the quantity shown in numberText: actual_num for modes 0, 1 and
                // any unlisted mode, receive_num for modes 4, 5 and 7.
                if (viewMode == 0) {
                    tHolder.actualText.setText(context.getString(R.string.now_number_title));
                    tHolder.numberText.setText(String.valueOf(bean.getActual_num()));
                }else if (viewMode == 4) {
                    tHolder.actualText.setText(context.getString(R.string.materialGet_number));
                    tHolder.numberText.setText(String.valueOf(bean.getReceive_num()));
                }else if (viewMode == 5) {
                    // Modes 5, 7 and 1 show budget and output together, e.g. budget 10 and output
                    // 8 become "10", the slash text, then "8"; a missing value is shown as zero by
                    // DecimalUtils.orZero.
                    tHolder.budgetText.setText(context.getString(R.string.budgetOrOutput_number));
                    tHolder.prepareNumText.setText(DecimalUtils.orZero(bean.getBudget_num())+context.getString(R.string.slash)+ DecimalUtils.orZero(bean.getOutput_num()));
                    tHolder.actualText.setText(context.getString(R.string.materialGet_number));
                    tHolder.numberText.setText(String.valueOf(bean.getReceive_num()));

                }else if (viewMode == 7) {
                    tHolder.budgetText.setText(context.getString(R.string.budgetOrOutput_number));
                    tHolder.prepareNumText.setText(DecimalUtils.orZero(bean.getBudget_num())+context.getString(R.string.slash)+ DecimalUtils.orZero(bean.getOutput_num()));
                    tHolder.numberEdit.setVisibility(View.GONE);
                    tHolder.numberText.setVisibility(View.VISIBLE);
                    tHolder.actualText.setText(context.getString(R.string.materialGet_number));
                    tHolder.numberText.setText(String.valueOf(bean.getReceive_num()));

                } else if (viewMode == 2){
                    // Mode 2 keeps text input but limits the keys to the characters of the
                    // inputNum string resource.
                    tHolder.numberEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                    tHolder.numberEdit.setKeyListener(DigitsKeyListener.getInstance(context.getString(R.string.inputNum)));

                }else if (viewMode == 1) {
                    tHolder.budgetText.setText(context.getString(R.string.budgetOrOutput_number));
                    tHolder.prepareNumText.setText(DecimalUtils.orZero(bean.getBudget_num())+context.getString(R.string.slash)+ DecimalUtils.orZero(bean.getOutput_num()));
                    tHolder.numberText.setText(String.valueOf(bean.getActual_num()));
                }else {
                    tHolder.numberText.setText(String.valueOf(bean.getActual_num()));
                }

                // numberText turns red when its value is greater than the budget and black
                // otherwise, so recycled rows do not keep an old colour.
                if (DecimalUtils.isGreaterThan(tHolder.numberText.getText().toString(),bean.getBudget_num())) {
                    tHolder.numberText.setTextColor(context.getResources().getColor(R.color.color_red));
                }else {
                    tHolder.numberText.setTextColor(context.getResources().getColor(R.color.black));

                }


                // A recycled holder still carries the watcher of the row it showed before;
                // removing it first stops the setText below from writing this row's value into
                // that other bean.
                if (tHolder.numberEdit.getTag() instanceof TextWatcher) {
                    tHolder.numberEdit.removeTextChangedListener((TextWatcher) tHolder.numberEdit.getTag());
                }
                TextWatcher actualChangeWatcher = new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    // Each keystroke trims the text, lets CommonUtils.limitDecimalPlaces cap the
                    // decimals on this EditText, then stores the result as actual_num; empty input
                    // is stored as the zero string resource.
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        try {
                            String data = s.toString().trim();
                            data = CommonUtils.limitDecimalPlaces(data,tHolder.numberEdit);
                            //处理子父级联
                            ChapterChildBean section = (ChapterChildBean)course.chapterInfos.get(chapterChildBean.getParentIndex()).sectionInfos.get(chapterChildBean.getIndex());

                            // The section is looked up again through course.chapterInfos by parent
                            // index and child index, so these indexes must match that tree.
                            if (StringUtils.isNotEmpty(data)) {
                                ((MaterialsBean)section.getBean()).setActual_num(data);
                            } else {
                                ((MaterialsBean)section.getBean()).setActual_num(context.getString(R.string.zero));

                            }
                        } catch (Exception e) {
                            // Any failure, such as a stale index or a bean of another class, is
                            // reported and swallowed so typing never crashes the list.
                            MyApplication.reportException(e);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };


                // The watcher is added before setText, so setting the bean's own actual_num here
                // also runs it once and writes the normalized value back into the bean.
                tHolder.numberEdit.addTextChangedListener(actualChangeWatcher);
                tHolder.numberEdit.setTag(actualChangeWatcher);
                tHolder.numberEdit.setText(String.valueOf(bean.getActual_num()));



                // The group header reads the material title when the bean's type equals the
                // material string resource, and the tool title for every other type.
                if (context.getString(R.string.material).equals(bean.getType())) {
                    tHolder.headerTitleText.setText(context.getString(R.string.material_title));
                } else {
                    tHolder.headerTitleText.setText(context.getString(R.string.tool_title));
                }
            }
        }
        else if (getItemViewType(position) == TYPE_MEMBER){
            final MemberViewHolder tHolder = (MemberViewHolder) holder;
            ChapterChildBean chapterChildBean = (ChapterChildBean)items.get(position);
            // The divider is hidden after the last row and after a member that is followed by a
            // non-child row, so it only separates consecutive children.
            if (position== items.size()-1 || !(items.get(position + 1) instanceof ChapterChildBean)) {
                tHolder.lineView.setVisibility(View.INVISIBLE);

            } else {
                tHolder.lineView.setVisibility(View.VISIBLE);
            }
            if (chapterChildBean.getIndex() == 0) {
                tHolder.headerLayout.setVisibility(View.VISIBLE);
            } else {
                tHolder.headerLayout.setVisibility(View.GONE);
            }
            Object object = chapterChildBean.getBean();
            if (object instanceof MembersBean) {
                MembersBean bean = (MembersBean) object;
                tHolder.titleText.setText(CommonUtils.nullToEmpty(bean.getName()));
                tHolder.contentText.setText(CommonUtils.nullToEmpty(bean.getMobile()));
                if (bean.isIs_leader()) {
                    tHolder.describeText.setVisibility(View.VISIBLE);
                }else {
                    tHolder.describeText.setVisibility(View.GONE);

                }
                // Only editable member rows accept input; the old watchers are removed before
                // setText, and the new ones are added after it, so filling in stored values does
                // not trigger a write-back.
                if (editable) {
                    tHolder.scoreEdit.setEnabled(true);
                    tHolder.checkingInEdit.setEnabled(true);
                    if (tHolder.scoreEdit.getTag() instanceof TextWatcher) {
                        tHolder.scoreEdit.removeTextChangedListener((TextWatcher) tHolder.scoreEdit.getTag());
                    }
                    tHolder.scoreEdit.setText(CommonUtils.nullToEmpty(bean.getScore()));
                    TextWatcher scoreWatcher = new TextWatcher() {

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            try {
                                String data = s.toString().trim();
                                // The score is trimmed and decimal-limited, then written straight
                                // to this row's MembersBean; an empty field stores the empty
                                // string.
                                data = CommonUtils.limitDecimalPlaces(data,tHolder.scoreEdit);

                                if (chapterChildBean.getBean() instanceof MembersBean) {
                                    ((MembersBean) chapterChildBean.getBean()).setScore(data);
                                }
                            } catch (Exception e) {
                                MyApplication.reportException(e);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    };
                    tHolder.scoreEdit.addTextChangedListener(scoreWatcher);
                    tHolder.scoreEdit.setTag(scoreWatcher);
                    // The numeric decimal keyboard is set for every editable bind, because
                    // read-only binds do not reset the input type.
                    tHolder.scoreEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                    if (tHolder.checkingInEdit.getTag() instanceof TextWatcher) {
                        tHolder.checkingInEdit.removeTextChangedListener((TextWatcher) tHolder.checkingInEdit.getTag());
                    }
                    tHolder.checkingInEdit.setText(CommonUtils.nullToEmpty(bean.getDays()));
                    TextWatcher daysWatcher = new TextWatcher() {

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            try {
                                String data = s.toString().trim();
                                // Attendance days go through the same trim and decimal limit
                                // before being written to the bean.
                                data = CommonUtils.limitDecimalPlaces(data,tHolder.checkingInEdit);


                                if (chapterChildBean.getBean() instanceof MembersBean) {
                                    ((MembersBean) chapterChildBean.getBean()).setDays(data);
                                }
                            } catch (Exception e) {
                                MyApplication.reportException(e);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    };
                    tHolder.checkingInEdit.addTextChangedListener(daysWatcher);
                    tHolder.checkingInEdit.setTag(daysWatcher);
                    tHolder.checkingInEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }else {
                    // In read-only mode the watchers are detached before the stored values are
                    // shown, so a recycled field cannot write into another member's bean.
                    if (tHolder.scoreEdit.getTag() instanceof TextWatcher) {
                        tHolder.scoreEdit.removeTextChangedListener((TextWatcher) tHolder.scoreEdit.getTag());
                    }
                    if (tHolder.checkingInEdit.getTag() instanceof TextWatcher) {
                        tHolder.checkingInEdit.removeTextChangedListener((TextWatcher) tHolder.checkingInEdit.getTag());
                    }
                    tHolder.scoreEdit.setText(CommonUtils.nullToEmpty(bean.getScore()));
                    tHolder.checkingInEdit.setText(CommonUtils.nullToEmpty(bean.getDays()));
                    tHolder.scoreEdit.setEnabled(false);
                    tHolder.checkingInEdit.setEnabled(false);
                    // Transparent backgrounds make the disabled fields look like plain text.
                    tHolder.scoreEdit.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    tHolder.checkingInEdit.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                }


            }
        }
        else if (getItemViewType(position) == 273) {
            // The header's data is the TaskDetailBean held by its ChapterInfo; the header stays
            // empty if the bean is of any other class.
            final HeaderViewHolder tHolder = (HeaderViewHolder) holder;
            Object rootObject = ((ChapterInfo) items.get(position)).getBean();
            if (rootObject instanceof TaskDetailBean) {
                TaskDetailBean rootData = (TaskDetailBean) rootObject;
                tHolder.titleText.setText(CommonUtils.nullToEmpty(rootData.getName()));
                tHolder.contentText.setText(CommonUtils.nullToEmpty(rootData.getContent()));
                // getProject, getConstruction and getUser are dereferenced directly, so each must
                // be non-null or the bind throws.
                tHolder.projectNameText.setText(CommonUtils.nullToEmpty(rootData.getProject().getName()));
                tHolder.workNameText.setText(CommonUtils.nullToEmpty(rootData.getConstruction().getName()));
                tHolder.workCodeText.setText(CommonUtils.nullToEmpty(rootData.getNo()));
                tHolder.publisherText.setText(CommonUtils.nullToEmpty(rootData.getUser().getName()));
                tHolder.timeText.setText(CommonUtils.nullToEmpty(rootData.getPublished_at()));
                tHolder.lineView.setVisibility(View.GONE);
                // The status badge takes its colours and text from taskStatus as set through
                // setStatus, with the task string as prefix.
                updateStatus(taskStatus,context.getString(R.string.task),tHolder.progressIcon, tHolder.progressText,tHolder.getProgressLayout());
                String notice = rootData.getNotice();
                // The notice label and its text are shown or hidden together.
                if (StringUtils.isEmpty(notice)) {
                    tHolder.remarkText.setVisibility(View.GONE);
                    tHolder.remarkDetailText.setVisibility(View.GONE);


                }else {
                    tHolder.remarkText.setVisibility(View.VISIBLE);
                    tHolder.remarkDetailText.setVisibility(View.VISIBLE);
                    tHolder.remarkDetailText.setText(notice);
                }
                // extraInfo comes from setMemberNames; when it is empty both member label and text
                // are hidden.
                if (StringUtils.isNotEmpty(extraInfo)) {
                    tHolder.memberText.setVisibility(View.VISIBLE);
                    tHolder.memberDetailText.setVisibility(View.VISIBLE);
                    showText(tHolder.memberDetailText, extraInfo);
                }else {
                    tHolder.memberText.setVisibility(View.GONE);
                    tHolder.memberDetailText.setVisibility(View.GONE);

                }
            }
        } else {
            super.onBindViewHolder((BaseViewHolder) holder, position);
        }
    }

    /**
     * Handles taps on any row created by this adapter; rows whose itemView has no Integer tag, as
     * member rows bound here do not set one, are ignored.
     */
    @Override
    public void onClick(View v) {

        if (null == itemClickListener) {
            return;
        }
        Object object = v.getTag();
        if (!(object instanceof Integer)) {
            return;
        }
        int position = (int) object;
        ViewName name = ViewName.CHAPTER_ITEM;
        int pid = getItemViewType(position);
        // A chapter tap records its chapterIndex and flips isExpand before splicing, because
        // expandSections and collapseSections use that index, and later arrow refreshes use the
        // flag.
        if (pid == TYPE_CHAPTER) {
            ChapterInfo chapterInfo = (ChapterInfo) items.get(position);
            chapterIndex = chapterInfo.chapterIndex;
            name = ViewName.CHAPTER_ITEM;
            if (chapterInfo.sectionInfos.size() > 0) {
                if (chapterInfo.isExpand()) {
                    chapterInfo.setExpand(false);
                    collapseSections(position);
                } else {
                    chapterInfo.setExpand(true);
                    expandSections(position);
                }
            }
        }
        // Non-chapter rows still reach the listener, with CHAPTER_ITEM and the chapterIndex left
        // from the last chapter tap.
        itemClickListener.onClick(v, name, chapterIndex, -1);
    }

    /**
     * Inserts the chapter's sections right after its row, e.g. position 3 with 2 sections makes
     * them rows 4 and 5, then refreshes every row's position tag through the payload.
     */
    private void expandSections(int position) {
        items.addAll(position + 1, course.chapterInfos.get(chapterIndex).sectionInfos);
        notifyItemRangeInserted(position + 1, course.chapterInfos.get(chapterIndex).sectionInfos.size());
        notifyItemRangeChanged(0, getItemCount(), "change_position");
    }

    /**
     * Assumes the chapter's sections sit directly after it in items in the same count; with
     * position 3 and 2 sections the loop removes 5 and then 4, removing from the end so the
     * earlier indexes do not shift.
     */
    private void collapseSections(int position) {
        List<BaseInfo> section = course.chapterInfos.get(chapterIndex).sectionInfos;
        for (int i = position + section.size(); i > position; i--) {
            items.remove(i);
        }
        notifyItemRangeRemoved(position + 1, section.size());
        notifyItemRangeChanged(0, getItemCount(), "change_position");
    }

    public void setOnItemClickListener(TaskDetailChapterAdapter.ItemClickListener listener) {
        itemClickListener = listener;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    /**
     * Rebuilds items from scratch: each chapter is followed by its sections only if isExpand is
     * set, e.g. A expanded with two sections and B collapsed give A, a0, a1, B.
     */
    public void setCourseInfo(CourseInfo course) {
        this.course = course;
        items.clear();
        for (int i = 0; i < this.course.chapterInfos.size(); i++) {
            ChapterInfo chapterInfo = this.course.chapterInfos.get(i);

            items.add(chapterInfo);
            if (chapterInfo.isExpand) {
                items.addAll(items.size(), chapterInfo.sectionInfos);
            }
        }
        notifyDataSetChanged();
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }
    public void setStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    /**
     * Creates a holder for each of the four handled view types and sets context from the parent;
     * other types are built by the base adapter.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == TYPE_CHAPTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_item, parent, false);
            return new ChapterViewHolder(view);

        } else if (viewType == TYPE_CHILD) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.taskdetail_child_item, parent, false);

            return new ChildViewHolder(view);
        }else if (viewType == TYPE_MEMBER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_groupmember_item, parent, false);
            return new MemberViewHolder(view);

        } else if (viewType == 273) {
            // Set when the header holder is created, before the header is bound, and never reset.
            hasHeader = true;
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_detail_header, parent, false);

            return new HeaderViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }


    /**
     * Holds the views of a material/tool row; its itemView forwards taps to this adapter's
     * onClick.
     */
    public class ChildViewHolder extends BaseViewHolder {
        public TextView titleText;
        public TextView classText;
        public TextView skuText;
        public TextView remarkText;
        public TextView headerTitleText;
        public TextView prepareNumText;
        public TextView unitText;
        public EditText numberEdit;
        public TextView numberText;
        public TextView actualText;
        public TextView budgetText;

        public View headerLayout;

        public ChildViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.title_tv);
            headerLayout = view.findViewById(R.id.header_ll);
            prepareNumText = (TextView) view.findViewById(R.id.prepareNum_tv);
            headerTitleText = (TextView) view.findViewById(R.id.header_title_tv);
            numberText = (TextView) view.findViewById(R.id.number_tv);
            actualText = (TextView) view.findViewById(R.id.actual_tv);
            numberEdit = (EditText) view.findViewById(R.id.number_et);
            unitText = (TextView) view.findViewById(R.id.unit_tv);
            classText = (TextView) view.findViewById(R.id.class_tv);
            skuText = (TextView) view.findViewById(R.id.sku_tv);
            remarkText = (TextView) view.findViewById(R.id.remark_tv);
            budgetText = (TextView) view.findViewById(R.id.budget_tv);

            view.setOnClickListener(TaskDetailChapterAdapter.this);

        }
    }

    /**
     * Holds the views of a group member row, with EditTexts for score and attendance days.
     */
    public class MemberViewHolder extends BaseViewHolder {
        public TextView titleText;
        public TextView contentText;
        public TextView describeText;
        public View lineView;
        public EditText scoreEdit;
        public EditText checkingInEdit;
        public View headerLayout;

        public MemberViewHolder(View view) {
            super(view);
            headerLayout = view.findViewById(R.id.header_ll);
            titleText = (TextView) view.findViewById(R.id.title_tv);
            contentText = (TextView) view.findViewById(R.id.content_tv);
            describeText = (TextView) view.findViewById(R.id.describe_tv);
            lineView = view.findViewById(R.id.line_v);
            checkingInEdit = (EditText) view.findViewById(R.id.checkingIn_et);
            scoreEdit = (EditText) view.findViewById(R.id.score_et);
            view.setOnClickListener(TaskDetailChapterAdapter.this);

        }
    }

    /**
     * Holds the task summary views of the header row; it registers no click listener.
     */
    public class HeaderViewHolder extends BaseViewHolder {
        public ImageView progressIcon;
        public TextView progressText;
        public TextView titleText;
        public TextView contentText;
        public TextView projectNameText;
        public TextView workNameText;
        public TextView workCodeText;
        public TextView publisherText;
        public TextView memberText;
        public TextView timeText;
        public View lineView;
        public TextView remarkText;
        public TextView remarkDetailText;
        public TextView memberDetailText;
        public LinearLayout progressLayout;
        public HeaderViewHolder(View view) {
            super(view);
            progressIcon = (ImageView) view.findViewById(R.id.progress_iv);
            progressText = (TextView) view.findViewById(R.id.progress_tv);
            titleText = (TextView) view.findViewById(R.id.title_tv);
            contentText = (TextView) view.findViewById(R.id.content_tv);
            memberText = (TextView) view.findViewById(R.id.work_menber_tv);
            memberDetailText = (TextView) view.findViewById(R.id.work_menberDetail_tv);
            remarkDetailText = (TextView) view.findViewById(R.id.remarkDetail_tv);
            remarkText = (TextView) view.findViewById(R.id.remark_tv);
            projectNameText = (TextView) view.findViewById(R.id.project_nameDetail_tv);
            workNameText = (TextView) view.findViewById(R.id.work_nameDetail_tv);
            workCodeText = (TextView) view.findViewById(R.id.work_codeDetail_tv);
            publisherText = (TextView) view.findViewById(R.id.publish_peopleDetail_tv);
            timeText = (TextView) view.findViewById(R.id.timeDetail_tv);
            lineView = view.findViewById(R.id.line_v);
            progressLayout = (LinearLayout) view.findViewById(R.id.progress_ll);

        }

        public LinearLayout getProgressLayout() {

            return progressLayout;
        }
    }

    /**
     * Holds the title and expand arrow of a chapter row; taps go to onClick, which expands or
     * collapses it.
     */
    public class ChapterViewHolder extends BaseViewHolder {
        public ImageView topIcon;
        public TextView titleText;
        public View lineView;

        public ChapterViewHolder(View view) {
            super(view);
            topIcon = (ImageView) view.findViewById(R.id.top_iv);
            titleText = (TextView) view.findViewById(R.id.title_tv);
            lineView = view.findViewById(R.id.line_v);
            view.setOnClickListener(TaskDetailChapterAdapter.this);

        }
    }

    /**
     * Ids are positions, so a row's id changes whenever sections are inserted or removed above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Left empty because every type this adapter handles is bound in onBindViewHolder.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {

    }

    /**
     * Compares taskStatus with four status strings and sets the badge background, icon, text
     * suffix and text colour for the first match; any other value, including null, leaves the
     * badge unchanged.
     */
    private void updateStatus(String taskStatus, String title,ImageView progressIcon, TextView progressText,LinearLayout progressLayout) {
        if (context.getString(R.string.check_success).equals(taskStatus)) {
            progressLayout.setBackground(context.getResources().getDrawable(R.color.status_pass_bg));
            progressIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.status_pass));
            progressText.setText(title + context.getString(R.string.status_running_text));
            progressText.setTextColor(context.getResources().getColor(R.color.color_00BC62));
        } else if (context.getString(R.string.check_running).equals(taskStatus)) {
            progressLayout.setBackground(context.getResources().getDrawable(R.color.status_check_bg));
            progressIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ongoing));
            progressText.setText(title + context.getString(R.string.status_check_text));
            progressText.setTextColor(context.getResources().getColor(R.color.baseColor));
        } else if (context.getString(R.string.check_reject).equals(taskStatus)) {
            progressLayout.setBackground(context.getResources().getDrawable(R.color.status_fail_bg));
            progressIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.status_fail));
            progressText.setText(title + context.getString(R.string.status_fail_text));
            progressText.setTextColor(context.getResources().getColor(R.color.color_red));
        } else if (context.getString(R.string.check_complete).equals(taskStatus)) {
            progressLayout.setBackground(context.getResources().getDrawable(R.color.status_complete_bg));
            progressIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.status_complete));
            progressText.setText(title + context.getString(R.string.status_complete_text));
            progressText.setTextColor(context.getResources().getColor(R.color.color_5F6A71));
        }
    }
    /**
     * Shows the up icon for an expanded chapter and the down arrow otherwise; called on full binds
     * and on "change_position" refreshes.
     */
    private void updateChapterArrow( ChapterViewHolder tHolder,ChapterInfo chapterInfo) {
        if (chapterInfo.isExpand()) {
            tHolder.topIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_up));
        } else {
            tHolder.topIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_arrow_down));
        }
    }
    public void setMemberNames(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    private void showText(TextView textView, String text) {
        textView.setText(text);
    }
}
