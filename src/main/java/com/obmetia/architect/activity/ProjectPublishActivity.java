/*
 * Collects a project name, content text, a list of dated entries and a set of bound members, then
 * hands them to the presenter for publishing. The entry list starts with one blank row, and rows
 * are added or removed from the screen. Tapping a row's start or end field stores the row
 * position, the tapped TextView and a date type in fields. The shared date picker's callback reads
 * those fields to write the chosen date into the view and the row bean. Members come back from
 * GroupMemberActivity with request code 1; on commit their ids are joined into one string for the
 * presenter.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.PublishAddRvAdapter;
import com.obmetia.architect.bean.MembersBean;
import com.obmetia.architect.bean.PublishAddItemBean;
import com.obmetia.architect.bean.PublishProjectBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.ProjectPublishPresenter;
import com.obmetia.architect.utils.DateTimeUtil;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;

import app.ui.binding.ProjectPublishBinding;
import app.ui.view.PublishProjectView;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.picker.time.builder.TimePickerBuilder;
import app.picker.time.listener.OnTimeSelectListener;
import app.picker.time.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 项目 - 发布
 */
public class ProjectPublishActivity extends BaseActivity<ProjectPublishBinding, ProjectPublishPresenter<PublishProjectView>, PublishProjectView>
        implements PublishProjectView, BaseQuickAdapter.OnItemChildClickListener {
    //绑定的人员名称
    public StringBuffer memberNames;
    /**
     * Holds the comma-joined ids of the bound members. It is rebuilt from members on every commit,
     * and the StringBuffer itself is created in initPage.
     */
    public StringBuffer memberIds;
    public PublishAddRvAdapter publishAdapter;
    public MyGridLayoutManager layoutManager;
    /**
     * The last member list returned by the picker; it stays null until a result arrives. It is
     * also sent back to the picker as the memberData extra.
     */
    public List<MembersBean> members;
    /**
     * Toggled by agree_img and sent to the presenter as the one/zero string resource.
     */
    public boolean agreed;
    /**
     * Written only when the picker result carries a projectId other than -1.
     */
    public int projectId;

    /**
     * Adapter position of the row whose time field was last tapped; the picker callback writes the
     * chosen date into this row.
     */
    public int clickedPosition;

    //开始日期标识为1，结束日期标识为2
    public int dateType;
    /**
     * Built lazily on the first showDatePicker call and reused after that.
     */
    public TimePickerView pickerView;
    /**
     * The time field the picker writes its formatted date into.
     */
    public TextView activeTimeTv;
    /**
     * Date parsed from the tapped field's text, or null when the field was empty.
     */
    public Date selectedDate;

    @Override
    public void onPageInit() {
        super.onPageInit();
        // ------ 初始化recyclerview -----
        publishAdapter = new PublishAddRvAdapter(R.layout.publish_add_item);
        // A one-column vertical grid, which lays the rows out as a plain list.
        layoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);
        publishAdapter.bindToRecyclerView(binding.recyclerView);
        publishAdapter.setOnItemChildClickListener(this);
        publishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Seeds one blank row so the user has an entry to fill before tapping add.
        List<PublishAddItemBean> items = new ArrayList<>();
        items.add(new PublishAddItemBean("", "", ""));
        publishAdapter.setNewData(items);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the startActivityForResult call made for bindName_tv in onClick.
        switch (requestCode) {
            case 1:
                // Only result code 1 is handled; any other result leaves projectId and the member
                // selection unchanged.
                if (resultCode == 1) {
                    // -1 is the default for a missing extra, so a result without projectId keeps
                    // the previous value.
                    int id = data.getIntExtra("projectId", -1);
                    if (id != -1) {
                        projectId = id;
                    }
                    // updateMemberDisplay ignores a null list, so a result without memberData
                    // keeps the earlier selection.
                    List<MembersBean> m = data.getParcelableArrayListExtra("memberData");
                    updateMemberDisplay(m);
                }

                break;

            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_ll:
                // Appends a blank row to the adapter's live list and redraws the whole list.
                publishAdapter.getData().add(new PublishAddItemBean("", "", ""));
                publishAdapter.notifyDataSetChanged();
                break;
            case R.id.agree_img:
                // Flips the agreement flag and swaps the checkbox icon to match.
                agreed = !agreed;
                if (agreed) {
                    binding.agreeImg.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_selecte_t));
                } else {
                    binding.agreeImg.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_selecte_not));
                }
                break;
            case R.id.bindName_tv:
                // Passes the current selection as memberData with request code 1; the returned
                // list is handled in onActivityResult.
                startActivityForResult(new Intent(context, GroupMemberActivity.class)
                        .putParcelableArrayListExtra("memberData", (ArrayList<? extends Parcelable>) members)
                        .putExtra("title", getString(R.string.bindMenber_title)), 1);

                break;
            case R.id.commit_tv:
                // An empty trimmed name or content shows a hint toast, and break leaves the switch
                // without publishing.
                String publishName = binding.nameEt.getText().toString().trim();
                if (StringUtils.isEmpty(publishName)) {
                    showToastDuration(getString(R.string.publish_name_hint), 0, 0);
                    break;
                }
                String content = binding.contentEt.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    showToastDuration(getString(R.string.publish_content_hint), 0, 0);
                    break;
                }
                List<PublishAddItemBean> items = publishAdapter.getData();

                //每点一次提交，都会清空一次
                memberIds.delete(0, memberIds.length());
                // The separator is appended only when the buffer already has text, so there is no
                // leading separator. For example, ids 3 and 7 give "3", then comma_english, then
                // "7".
                if (members != null && members.size() != 0) {
                    for (int j = 0; j < members.size(); j++) {
                        MembersBean bean = members.get(j);
                        if (memberIds.length() > 0) {
                            memberIds.append(getString(R.string.comma_english));
                        }
                        memberIds.append(bean.getId());
                    }
                }

                // With no members, the "nothing" string is sent instead of an empty string. Items
                // is the adapter's live list, including dates the picker has written into the
                // beans, and it may be empty if every row was removed.
                presenter.publishProject(publishName, content, memberIds.length() > 0 ? memberIds.toString() : getString(R.string.nothing), items,
                        agreed ? getString(R.string.one) : getString(R.string.zero));
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the switch so that the picker callback, which runs later, knows which row
        // to update.
        clickedPosition = position;
        switch (view.getId()) {
            case R.id.endTime_tv:
                //设置结束时间
                dateType = 2;
                // The clicked child view must be a TextView; it becomes the picker's write target.
                activeTimeTv = (TextView) view;
                String endTime = activeTimeTv.getText().toString().trim();
                // Existing text is parsed with the same DATE_FORMAT the picker uses when writing,
                // so the picker reopens at the stored date. An empty field passes null, and
                // showDatePicker then opens at the current time.
                if (!TextUtils.isEmpty(endTime)) {
                    selectedDate = DateTimeUtil.parseDate(endTime, DateTimeUtil.DatePattern.DATE_FORMAT);
                } else {
                    selectedDate = null;
                }
                showDatePicker(selectedDate);
                break;
            case R.id.reduce_img:
                // Removes the row at the tapped position; nothing stops the last row from being
                // removed.
                publishAdapter.getData().remove(position);
                publishAdapter.notifyDataSetChanged();
                break;
            case R.id.startTime_tv:
                //设置起始时间
                dateType = 1;
                activeTimeTv = (TextView) view;
                String startTime = activeTimeTv.getText().toString().trim();
                if (!TextUtils.isEmpty(startTime)) {
                    selectedDate = DateTimeUtil.parseDate(startTime, DateTimeUtil.DatePattern.DATE_FORMAT);
                } else {
                    selectedDate = null;
                }
                showDatePicker(selectedDate);

                break;
            default:
                break;
        }
        // Returns false for every child click.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();

        Intent getData = this.getIntent();
        binding.toolbar.titleTv.setText(CommonUtils.nullToEmpty(getData.getStringExtra("title")));

        //用于显示绑定的人员名称
        memberNames = new StringBuffer();
        //用于上传成员列表
        memberIds = new StringBuffer();
    }

    /**
     * Builds the bound-members label from at most the first two names, joined by caesura_chinese.
     * When there are more than two, member_center, the total count and people are appended. For
     * example, members A, B, C and D give "A", the separator, "B", then member_center, "4" and
     * people. A null list is ignored; an empty list stores the empty list and clears the label.
     */
    private void updateMemberDisplay(List<MembersBean> members) {
        if (members != null) {
            this.members = members;
            memberNames.delete(0, memberNames.length());
            for (int i = 0; i < this.members.size(); i++) {
                if (i < 2) {
                    if (memberNames.length() > 0) {
                        memberNames.append(getString(R.string.caesura_chinese));
                    }
                    memberNames.append(this.members.get(i).getName());
                } else {
                    break;
                }
            }
            if (members.size() > 2) {
                memberNames.append(getString(R.string.member_center) + members.size() + getString(R.string.people));
            }
            binding.bindNameTv.setText(memberNames.toString());
        }
    }


    @Override
    public ProjectPublishPresenter createPresenter() {
        return new ProjectPublishPresenter();
    }

    @Override
    public ProjectPublishBinding createBinding() {
        return ProjectPublishBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData() {

    }

    /**
     * 显示日期选择器
     */
    private void showDatePicker(Date date) {
        // Starts from the current time and moves to the given date only when one is supplied.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        if (null != date) {
            selectedDate.setTime(date);
        }

        // On a reused picker, only the displayed date is moved. The listener reads dateType,
        // activeTimeTv and clickedPosition at selection time, so it still targets the latest
        // tapped field.
        if (pickerView != null) {
            pickerView.setDate(selectedDate);
            pickerView.show();
            return;
        }

        // The selectable range is 200 years on either side of the time the picker is first built.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -200);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 200);
        //时间选择器
        pickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Formats with DATE_FORMAT, the pattern onItemChildClick parses, so a value
                // written here can be read back.
                String dateValue = DateTimeUtil.formatDate(date, DateTimeUtil.DatePattern.DATE_FORMAT);
                activeTimeTv.setText(dateValue);
                // dateType 1 writes the row's start value; any other value writes its end value.
                if (dateType == 1) {
                    publishAdapter.getData().get(clickedPosition).setStart(dateValue);
                } else {
                    publishAdapter.getData().get(clickedPosition).setEnd(dateValue);
                }


            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCyclic(false)
                .setItemVisibleCount(20)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();


        pickerView.show();
    }

    @Override
    public void showPublishProject(PublishProjectBean info) {
        // The returned bean is not read; a success toast is shown and the screen closes.
        showToast(getString(R.string.publish_success));
        closeActivity();
    }
}
