/*
 * A form for creating or editing a group. It picks a project and a member list through child
 * screens started with request code 1, and reads a step name from the input field. initPage resets
 * the state and, when an "id" extra is present, asks the presenter for the group's details;
 * showGroupDetail fills the form from that result. Both showGroupDetail and the picker results
 * pass member lists to showMembers, which stores them and writes a short summary. On commit the
 * members become upload beans and are sent as an update when groupId is set, otherwise as a new
 * group. When the title equals the look_group string, the screen is read-only.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.GroupDetailBean;
import com.obmetia.architect.bean.MemberUpBean;
import com.obmetia.architect.bean.MembersBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.CreateGroupPresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.ui.binding.CreateGroupBinding;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.ui.view.GroupDetailView;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupActivity extends BaseActivity<CreateGroupBinding, CreateGroupPresenter<GroupDetailView>, GroupDetailView> implements GroupDetailView {

    /**
     * -1 means no project is chosen yet; initPage sets it, a picker result or the loaded detail
     * replaces it, and commit refuses to go on while it is still -1.
     */
    public int projectId;
    /**
     * Holds the same list object that showMembers last received. It is null until then, and that
     * null is what the member picker is given on a first open.
     */
    public List<MembersBean> members;
    /**
     * Reused on every commit and cleared first, so tapping commit twice does not send members
     * twice.
     */
    public ArrayList<MemberUpBean> memberUpBeans;

    public StringBuffer memberNames;
    public String groupId;
    public String title;


    /**
     * Success callback: it shows a toast, sets result code 1 so the caller can tell that something
     * changed, and closes the screen.
     */
    @Override
    public void showGroupEmpty(EmptyBean emptyBean) {
        showToast(getString(R.string.commit_success));
        setResult(1);
        closeActivity();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers use request code 1 and must return result code 1. A result without a
        // projectId extra keeps the current project, and a missing "memberData" list is ignored by
        // showMembers.
        if (requestCode == 1 && resultCode == 1) {
            int id = data.getIntExtra("projectId", -1);
            if (id != -1) {
                projectId = id;
                binding.projectNameTv.setText(CommonUtils.nullToEmpty(data.getStringExtra("projectName")));
            }
            showMembers(data.getParcelableArrayListExtra("memberData"));
        }
    }


    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.commit_tv) {
            // The checks run in the order project, name, members, and the first one that fails
            // shows its hint and stops the commit.
            if (projectId == -1) {
                showToastDuration(getString(R.string.project_select_hint), 0, 0);
                return;
            }
            String stepName = binding.stepNameEt.getText().toString().trim();
            if (StringUtils.isEmpty(stepName)) {
                showToastDuration(getString(R.string.group_name_hint), 0, 0);
                return;
            }

            if (members == null || members.size() == 0) {
                showToast(getString(R.string.memberTitle_hint));
                return;
            }
            memberUpBeans.clear();
            for (int i = 0; i < members.size(); i++) {
                MembersBean memberBean = members.get(i);
                memberUpBeans.add(new MemberUpBean(memberBean.getId(), memberBean.isIs_leader()));
            }
            // A non-empty groupId from the launching intent selects edit mode; an empty or absent
            // one creates a new group.
            if (StringUtils.isNotEmpty(groupId)) {//编辑
                presenter.updateGroup(groupId, projectId, stepName, memberUpBeans);
            } else {//创建
                presenter.joinGroup(projectId, stepName, memberUpBeans);
            }

        } else if (vid == R.id.projectName_tv) {
            // In read-only mode, tapping the project or member field does nothing.
            if (!getString(R.string.look_group).equals(title)) {
                startActivityForResult(new Intent(context, SelectProjectActivity.class), 1);
            }
        } else if (vid == R.id.member_tv) {
            if (!getString(R.string.look_group).equals(title)) {
                startActivityForResult(new Intent(context, GroupMemberActivity.class)
                        .putParcelableArrayListExtra("memberData", (ArrayList<? extends Parcelable>) members)
                        .putExtra("title", getString(R.string.worker_select_title)), 1);
            }
        } else {
            super.onClick(v);
        }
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
        projectId = -1;
        memberUpBeans = new ArrayList<>();
        memberNames = new StringBuffer();

        Intent intent = getIntent();
        title = CommonUtils.nullToEmpty(intent.getStringExtra("title"));
        binding.toolbar.titleTv.setText(title);
        groupId = intent.getStringExtra("id");
        // The project, name and members are filled in later by showGroupDetail, not here.
        if (StringUtils.isNotEmpty(groupId)) {
            presenter.loadGroupDetail(groupId);
        }
        if (getString(R.string.look_group).equals(title)) {
            binding.commitTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public CreateGroupPresenter createPresenter() {
        return new CreateGroupPresenter<>();
    }

    @Override
    public CreateGroupBinding createBinding() {
        return CreateGroupBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void showGroupDetail(GroupDetailBean data) {
        // The loaded project id replaces -1, so an edited group can be committed without picking a
        // project again.
        GroupDetailBean.ProjectBean projectBean = data.getProject();
        projectId = projectBean.getId();
        binding.projectNameTv.setText(CommonUtils.nullToEmpty(projectBean.getName()));
        binding.stepNameEt.setText(CommonUtils.nullToEmpty(data.getName()));
        showMembers(data.getMembers());
    }

    // Shows the first two member names, followed by the total count when there are more
    private void showMembers(List<MembersBean> data) {
        if (data != null) {
            members = data;
            // The buffer is cleared first so that the earlier summary is not kept.
            memberNames.delete(0, memberNames.length());
            for (int i = 0; i < members.size(); i++) {
                if (i < 2) {
                    if (memberNames.length() > 0) {
                        memberNames.append(getString(R.string.caesura_chinese));
                    }
                    memberNames.append(members.get(i).getName());
                } else {
                    break;
                }
            }
            // Example: with members A, B, C and D the text is A, the separator, B, then
            // member_center, 4 and people. With two or fewer members no count is added.
            if (data.size() > 2) {
                memberNames.append(getString(R.string.member_center) + data.size() + getString(R.string.people));
            }
            binding.memberTv.setText(memberNames.toString());
        }
    }
}
