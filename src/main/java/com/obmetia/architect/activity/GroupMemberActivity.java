/*
 * Shows a paged, searchable list of members in one of four modes, picked by matching the intent's
 * "title" extra against string resources. The mode decides which presenter call fetches rows, what
 * a tap on a row toggles and what the commit button returns. onPageInit must build the adapter
 * before initPage sets its mode and starts the first load. Presenter replies land in showLaborers
 * or showConstructionMember, which store fetchedMembers for showFetchedMembers to replace or
 * append by pageNo. Commit returns "memberData" with result code 1; mode 1 first opens a
 * leader-picking instance of this screen and merges its result in onActivityResult.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.adapter.GroupMemberRvAdapter;
import com.obmetia.architect.bean.ConstructionMemberBean;
import com.obmetia.architect.bean.LaborersBean;
import com.obmetia.architect.bean.MembersBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.GroupMemberPresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.binding.ActivityGroupMemberBinding;
import app.ui.view.ConstructionMemberView;
import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 小组成员
 */
public class GroupMemberActivity extends BaseActivity<ActivityGroupMemberBinding, GroupMemberPresenter<ConstructionMemberView>, ConstructionMemberView> implements ConstructionMemberView,
        OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * 搜索词
     */
    public String keyword;
    /**
     * 页码
     */
    public int pageNo;
    /**
     * 适配器
     */
    public GroupMemberRvAdapter adapter;
    /**
     * 已有的成员数据
     */
    public ArrayList<MembersBean> selectedMembers;
    /**
     * 选择的数量
     */
    public int selectedCount;
    /**
     * Rows from the latest presenter reply, kept only until showFetchedMembers puts them into the
     * adapter.
     */
    public List<MembersBean> fetchedMembers;
    /**
     * 加载的数据
     */
    public List<MembersBean> resultMembers;
    /**
     * 1 选择班组成员
     * 2 查看 施工班组成员
     * 3 选择班组长
     * 4 绑定工人的成员
     */
    public int mode;
    /**
     * projectId and workId are sent only by loadConstructionMembers; workId is -1 when the intent
     * lacks it.
     */
    public String projectId;
    public int workId;

    @Override
    public void initPage() throws Exception {
        super.initPage();
        Intent intent = getIntent();
        // May be null when the caller passes no "memberData", so each later use checks it first.
        selectedMembers = intent.getParcelableArrayListExtra("memberData");
        String title = CommonUtils.nullToEmpty(intent.getStringExtra("title"));
        projectId = intent.getStringExtra("projectId");
        workId = intent.getIntExtra("workId", -1);
        // The mode comes from exact title text; a title matching none leaves mode 0, so taps do
        // nothing and loadData falls to loadConstructionMembers.
        binding.toolbar.titleTv.setText(title);
        // 这是选择 施工班组
        if (getString(R.string.worker_select_title).equals(title))
        {
            mode = 1;
            if (selectedMembers != null) {
                selectedCount = selectedMembers.size();
            } else {
                selectedCount = 0;
            }
            // The label counts the preselection, e.g. 3 incoming members give next_left + "3" +
            // comfirm_right.
            binding.commitTv.setText(getString(R.string.next_left) + selectedCount + getString(R.string.comfirm_right));

        } else if (getString(R.string.groupMember_title).equals(title))// 这是查看 施工班组
        {
            mode = 2;

        } else if (getString(R.string.groupLeader_title).equals(title))
        {
            mode = 3;
            binding.commitTv.setText(getString(R.string.group_leader_set));

        }else if (getString(R.string.bindMenber_title).equals(title))
        {
            mode = 4;
            // With the search bar hidden, keyword stays null, so mode 4 always loads without a
            // search term.
            binding.searchRl.getRoot().setVisibility(View.GONE);
            if (selectedMembers != null) {
                selectedCount = selectedMembers.size();
            } else {
                selectedCount = 0;
            }
            binding.commitTv.setText(getString(R.string.sure_left) + selectedCount + getString(R.string.comfirm_right));
        }
        // The adapter was created in onPageInit, so it must already exist when this runs; the mode
        // is set before the first rows arrive.
        adapter.setMode(mode);
        setupListeners();
        loadFirstPage();

    }

    @Override
    public void initData() throws Exception {
        super.initData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPageInit() {
        super.onPageInit();
        // Pull-to-refresh reloads from page 1, and load-more asks for the next page.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        adapter = new GroupMemberRvAdapter(R.layout.group_member_item);
        adapter.setOnItemChildClickListener(this);
        // A one-column grid, so rows lay out as a vertical list.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, 1, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's live list, so changing a bean's flags changes the
                // shown data directly.
                List<MembersBean> datas = GroupMemberActivity.this.adapter.getData();
                MembersBean data = datas.get(position);
                if (mode == 1) //选择
                {
                    // Mode 1 keeps the count incrementally: +1 when a row turns selected, -1 when
                    // it turns off.
                    data.setSelect(!data.isSelect());
                    GroupMemberActivity.this.adapter.notifyDataSetChanged();
                    if (data.isSelect()) {
                        selectedCount++;
                    } else {
                        selectedCount--;
                    }
                    binding.commitTv.setText(getString(R.string.next_left) + selectedCount + getString(R.string.comfirm_right));
                } else if (mode == 3) {
                    // Mode 3 allows at most one leader: turning a row on clears the flag on every
                    // other loaded row, and tapping the current leader leaves none.
                    data.setIs_leader(!data.isIs_leader());
                    if (data.isIs_leader()) {
                        for (int i = 0; i < datas.size(); i++) {
                            if (i != position) {
                                MembersBean data2 = datas.get(i);
                                data2.setIs_leader(false);
                            }
                        }
                    }
                    GroupMemberActivity.this.adapter.notifyDataSetChanged();
                } else if (mode == 2)// 选择班组成员
                {
                    // Modes 2 and 4 recount all loaded rows instead, e.g. 5 rows with 2 selected
                    // plus one new tap give 3.
                    data.setSelect(!data.isSelect());
                    GroupMemberActivity.this.adapter.notifyDataSetChanged();
                    selectedCount = 0;
                    for (MembersBean membersBean : GroupMemberActivity.this.adapter.getData()
                    ) {
                        if (membersBean.isSelect()) {
                            selectedCount++;
                        }
                    }
                    binding.commitTv.setText(getString(R.string.sure_left) + selectedCount + getString(R.string.comfirm_right));

                }else if (mode == 4)// 选择班组成员
                {
                    data.setSelect(!data.isSelect());
                    GroupMemberActivity.this.adapter.notifyDataSetChanged();
                    selectedCount = 0;
                    for (MembersBean membersBean : GroupMemberActivity.this.adapter.getData()
                    ) {
                        if (membersBean.isSelect()) {
                            selectedCount++;
                        }
                    }
                    binding.commitTv.setText(getString(R.string.sure_left) + selectedCount + getString(R.string.comfirm_right));

                }
            }
        });

    }

    @Override
    public void onPageInit2() {

    }

    /**
     * 设置监听器
     */
    private void setupListeners() {
        binding.searchRl.inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Typing only stores the term; a search runs when the keyboard's search action
                    // fires below.
                    keyword = s.toString().trim();
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.searchRl.inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        InputMethodManager imm = (InputMethodManager) v.getContext()
                                .getSystemService(context.INPUT_METHOD_SERVICE);
                        // Hides the keyboard, then reloads from page 1; returning true marks the
                        // action as handled.
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        loadFirstPage();
                        return true;
                    } catch (Exception e) {
                        MyApplication.reportException(e);
                    }
                }
                // Any other editor action returns false and gets its default handling.
                return false;
            }
        });
    }

    public void loadFirstPage() {
        // Page 1 makes showFetchedMembers replace the list rather than append to it.
        pageNo = 1;
        if (mode == 1) {
            // The reloaded rows carry only the preselection, so the count starts over from it.
            selectedCount = selectedMembers != null ? selectedMembers.size() : 0;
            binding.commitTv.setText(getString(R.string.next_left) + selectedCount + getString(R.string.comfirm_right));
        }
        loadData();

    }

    private void loadData() {
        // Modes 1 and 3 use the filtered laborer query, mode 4 the plain one, and every other mode
        // the project and work members query.
        if (mode == 1 || mode == 3) {
            presenter.loadLaborersFiltered(pageNo, keyword);
        } else if (mode == 4)// 绑定工人
        {
            presenter.loadLaborers(pageNo, keyword);
        } else {
            presenter.loadConstructionMembers(pageNo, keyword, projectId, workId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the leader picker that mode 1 starts with request code 1, and only when it
        // answers with result code 1.
        if (requestCode == 1 && resultCode == 1 && mode == 1) {
            ArrayList<MembersBean> selectdResultMembers = data.getParcelableArrayListExtra("memberData");
            if (selectdResultMembers != null) {
                // resultMembers is normally already the adapter list from the commit click;
                // otherwise it is taken here.
                if (resultMembers == null) {
                    resultMembers = adapter.getData();
                }
                for (MembersBean selectedBean : selectdResultMembers
                ) {
                    // The picker returns only rows flagged as leader, so the id that matches
                    // becomes a selected leader and every other loaded row loses the flag.
                    if (selectedBean.isIs_leader()) {
                        for (int i = 0; i < resultMembers.size(); i++) {
                            MembersBean bean = resultMembers.get(i);
                            if (bean.getId() == selectedBean.getId()) {
                                bean.setSelect(true);
                                bean.setIs_leader(true);
                            } else {
                                bean.setIs_leader(false);
                            }
                        }
                    }
                }
                // Finishing here right after the merge means one leader choice closes both
                // screens.
                finishWithSelectedMembers();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFirstPage();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // If this page comes back empty or fails, showFetchedMembers or showMemberResult steps
        // pageNo back, so the next load-more asks for the same page again.
        pageNo++;
        loadData();
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        view.getId();
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_tv:
                // resultMembers is the adapter's own list, so filtering it later also changes what
                // the adapter holds; an empty list shows a hint and stays on the screen.
                resultMembers = adapter.getData();
                if (resultMembers == null || resultMembers.size() == 0) {
                    showToast(getString(R.string.group_member_select_hint));
                    return;
                }
                if (mode == 1) {
                    // The leader picker gets only a title, with no "memberData" or ids, so it
                    // loads filtered laborers with nothing preselected.
                    startActivityForResult(new Intent(context, GroupMemberActivity.class).putExtra("title", getString
                            (R.string.groupLeader_title)), 1);
                } else if (mode == 2) {
                    finishWithSelectedMembers();
                } else if (mode == 3) {
                    if (resultMembers == null) {
                        return;
                    }
                    finishWithLeaderSelection();
                }else if (mode == 4) {
                    finishWithSelectedMembers();
                }
                break;
            default:
                super.onClick(v);
        }

    }

    /**
     * 回传数据
     */
    private void finishWithLeaderSelection() {
        // Walks backwards so each removal does not shift rows still to be checked, e.g. [A,
        // B(leader), C] becomes [B], marked selected.
        for (int i = resultMembers.size() - 1; i >= 0; i--) {
            if (!resultMembers.get(i).isIs_leader()) {
                resultMembers.remove(i);
            }else {
                resultMembers.get(i).setSelect(true);
            }
        }

        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("memberData", (ArrayList<? extends Parcelable>) resultMembers);
        // Result code 1 is the value onActivityResult checks for.
        setResult(1, intent);
        closeActivity();
    }

    /**
     * 回传数据
     */
    private void finishWithSelectedMembers() {
        // 补充列表中没有的已有成员
        if (selectedMembers != null && resultMembers != null) {
            // Appends preselected members that are not among the loaded rows, for example filtered
            // out by a search or on pages not yet loaded. Each is added as selected and not
            // leader. A member is added only when the scan reaches the last row without an id
            // match, e.g. loaded ids [1, 2] and preselected [2, 5] add 5.
            for (int i = 0; i < selectedMembers.size(); i++) {
                MembersBean selectednewMemberBean = selectedMembers.get(i);
                for (int j = 0; j < resultMembers.size(); j++) {
                    if (resultMembers.get(j).getId() == selectednewMemberBean.getId()) {
                        break;
                    } else if (j == resultMembers.size() - 1) {
                        selectednewMemberBean.setSelect(true);
                        selectednewMemberBean.setIs_leader(false);
                        resultMembers.add(selectednewMemberBean);
                    }
                }


            }
        }
        // 确保传输的数据 是选择的
        for (int i = resultMembers.size() - 1; i >= 0; i--) {
            // Going backwards, every unselected row is dropped, so only selected members are
            // returned, appended ones included.
            MembersBean membersBean = resultMembers.get(i);
            if (!membersBean.isSelect()) {
                resultMembers.remove(i);
            }
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("memberData", (ArrayList<? extends Parcelable>) resultMembers);
        setResult(1, intent);
        closeActivity();
    }


    /**
     * 显示数据
     */
    private void showFetchedMembers() {
        // On page 1 the reply replaces the list, and an empty first page clears it.
        if (pageNo == 1) {
            if (fetchedMembers == null || fetchedMembers.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                return;
            }
            adapter.setNewData(fetchedMembers);
        } else {
            if (fetchedMembers == null || fetchedMembers.size() == 0) {
                if (pageNo != 1) {
                    // An empty later page undoes the pageNo++ done by onLoadMore.
                    pageNo--;
                }
                return;
            }
            // Later pages are appended, then the whole list is redrawn.
            adapter.getData().addAll(fetchedMembers);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public GroupMemberPresenter createPresenter() {
        return new GroupMemberPresenter();
    }

    @Override
    public ActivityGroupMemberBinding createBinding() {
        return ActivityGroupMemberBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void showMemberResult(String resultjson,String mg) {
        // Failure or message path: stops the refresh spinner and reverts a page increment, leaving
        // the list as it was.
        finishRefreshing(binding.refreshLayout);
        if (pageNo != 1) {
            pageNo--;
        }
    }

    @Override
    public void showConstructionMember(ConstructionMemberBean resultBean) {
        finishRefreshing(binding.refreshLayout);
        // Construction members are shown as received, with no flags copied from the preselection.
        fetchedMembers = resultBean.getMembers();
        showFetchedMembers();
    }

    @Override
    public void showLaborers(LaborersBean resultBean) {
        finishRefreshing(binding.refreshLayout);
        fetchedMembers = resultBean.getData();

        // 复制 选择
        if (selectedMembers != null && fetchedMembers != null) {
            // Copies selection and leader flags from preselected members onto fetched rows with
            // the same id, so earlier choices stay marked after a reload or on new pages.
            for (int i = 0; i < fetchedMembers.size(); i++) {
                MembersBean membersBean = fetchedMembers.get(i);
                for (int j = 0; j < selectedMembers.size(); j++) {
                    MembersBean selectedMembersBean = selectedMembers.get(j);
                    if (membersBean.getId() == selectedMembersBean.getId()) {
                        membersBean.setSelect(true);
                        membersBean.setIs_leader(selectedMembersBean.isIs_leader());
                        break;
                    }
                }
            }
        }
        showFetchedMembers();
    }
}
