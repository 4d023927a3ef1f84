/*
 * Hosts two ProjectManageFragment tabs in a ViewPager, one searching underway projects and one
 * completed ones, with a tab strip titled by the two status strings. A page change goes through
 * switchTab, which records currentTab and calls onReady on that fragment. showEmptyCode and
 * showEmptyWithIndex pass the presenter's results on to the fragment at currentTab.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.ProjectListBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.ProjectManagePresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.base.BaseFragment;
import app.home.adapter.HomePagerAdapter;
import app.ui.binding.ProjectManageBinding;
import app.ui.fragment.ProjectManageFragment;
import app.ui.view.ProjectListView;
import app.util2.CommonUtils;

import java.util.ArrayList;

public class ProjectManageActivity extends BaseActivity<ProjectManageBinding, ProjectManagePresenter<ProjectListView>, ProjectListView> implements ProjectListView {

    public ArrayList<BaseFragment> tabFragments;
    public int currentTab;

    @Override
    public void initPage() throws Exception {
        super.initPage();
        String title = CommonUtils.nullToEmpty(getIntent().getStringExtra("title"));
        binding.toolbar.titleTv.setText(title);
        tabFragments = new ArrayList<>();
        ArrayList<String> tabTitles = new ArrayList<>();
        // The tab order here must match the title order below, since both lists are indexed by the
        // same position.
        tabFragments.add(new ProjectManageFragment().setSearch(context.getString(R.string.underway), true));
        tabFragments.add(new ProjectManageFragment().setSearch(context.getString(R.string.completed), false));
        tabTitles.add(getString(R.string.project_status1));
        tabTitles.add(getString(R.string.project_status2));
        FragmentManager manager = getSupportFragmentManager();
        HomePagerAdapter adapter = new HomePagerAdapter(tabFragments, manager, tabTitles);
        binding.pager.setAdapter(adapter);
        // The limit is larger than the two pages, so neither fragment is destroyed when the user
        // swipes between them.
        binding.pager.setOffscreenPageLimit(5);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switchTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The tab strip is selected directly rather than through switchTab, so the first
        // fragment's onReady is not called from here.
        currentTab = 0;
        binding.tabLayout.setViewPager(binding.pager, tabTitles.toArray(new String[tabTitles.size()]));
        binding.tabLayout.onPageSelected(currentTab);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Left empty, so the activity shows no loading indicator of its own.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
    }

    @Override
    public ProjectManagePresenter createPresenter() {
        return new ProjectManagePresenter();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

        }
        super.onClick(view);
    }

    @Override
    public ProjectManageBinding createBinding() {
        return ProjectManageBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void showProjectList(ProjectListBean projectListBean) {
    }

    @Override
    public void showEmptyCode(EmptyBean bean, int errorCode) {
        super.showEmptyCode(bean, errorCode);
        // The null check covers results that arrive before initPage has built the tab list; those
        // go only to the base handling.
        if (tabFragments != null) {
            ((ProjectManageFragment) tabFragments.get(currentTab)).showEmptyCode(bean, errorCode);
        }
    }

    @Override
    public void showEmptyWithIndex(EmptyBean bean, int errorCode) {
        super.showEmptyWithIndex(bean, errorCode);
        if (tabFragments != null) {
            ((ProjectManageFragment) tabFragments.get(currentTab)).showEmptyWithIndex(bean, errorCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps currentTab in step with the pager so the empty-result methods reach the visible
     * fragment.
     */
    private void switchTab(int position) {
        currentTab = position;
        ((ProjectManageFragment) tabFragments.get(position)).onReady();
    }
}
