/*
 * Shows a list of expandable chapters, each with child rows, above a confirm button, with
 * pull-to-refresh. onPageInit creates courseInfo, wires the refresh layout and builds the adapter
 * on a one-column grid. initPage sets the toolbar and button text and then fills courseInfo
 * through loadChapters and hands it to the adapter. loadChapters uses the courseInfo and
 * chapterAdapter created in onPageInit, so it must not run before that method. A refresh gesture
 * closes the indicator and then calls loadData.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.MaterialGetChapterAdapter;
import com.obmetia.architect.bean.ChapterChildBean;
import com.obmetia.architect.bean.ChapterInfo;
import com.obmetia.architect.bean.CourseInfo;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.MaterialGetPresenter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.binding.ActivityMaterialGetBinding;
import app.util2.CommonUtils;
import app.ui.view.BaseEmptyPageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 领取
 */
public class MaterialGetActivity extends
        BaseActivity<ActivityMaterialGetBinding, MaterialGetPresenter<BaseEmptyPageView>, BaseEmptyPageView>
        implements BaseEmptyPageView, OnRefreshLoadMoreListener {

    /**
     * Chapter tree rendered by chapterAdapter; loadChapters clears and refills its chapterInfos
     * list rather than replacing the object.
     */
    public CourseInfo courseInfo;
    public MaterialGetChapterAdapter chapterAdapter;

    @Override
    public void onPageInit() {
        super.onPageInit();

        courseInfo = new CourseInfo();

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Load-more is switched off, so only pull-to-refresh can start from a gesture; onLoadMore
        // still closes the indicator if it is ever called.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);

        chapterAdapter = new MaterialGetChapterAdapter();
        // A span count of 1 in vertical orientation makes the grid lay rows out as a single
        // column.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, 1, MyGridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 15 off-screen item views ready for reuse without rebinding them when they
        // scroll back into view.
        binding.recyclerView.setItemViewCacheSize(15);
        // The adapter is attached to the list here, before any data exists; rows appear once
        // loadChapters calls setCourseInfo.
        chapterAdapter.bindToRecyclerView(binding.recyclerView);
        chapterAdapter.setOnItemClickListener(new MaterialGetChapterAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, MaterialGetChapterAdapter.ViewName name, int parentPosition, int childPosition) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPage() throws Exception {
        super.initPage();

        String title = CommonUtils.nullToEmpty(getIntent().getStringExtra("title"));
        binding.toolbarBinding.titleTv.setText(title);
        binding.confirmBinding.commitTv.setText(getString(R.string.comfirm_apply));

        loadChapters();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // Taps on the confirm button return here and never reach the base click handling, so they
        // take no action.
        if (viewId == R.id.commit_tv) {
            return;
        }

        super.onClick(view);
    }

    @Override
    public MaterialGetPresenter createPresenter() {
        return new MaterialGetPresenter<>();
    }

    @Override
    public ActivityMaterialGetBinding createBinding() {
        return ActivityMaterialGetBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Only closes the refresh indicator; load-more is disabled above, so this runs only if the
        // layout triggers it anyway.
        finishRefreshing(binding.refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // The indicator is closed before loadData runs, so it does not wait for any loading to
        // finish.
        finishRefreshing(binding.refreshLayout);
        loadData();
    }

    private void loadData() {

    }

    /**
     * Rebuilds the chapter tree with three chapters, indexed 0 to 2, each expanded and holding two
     * children indexed 0 and 1. That gives the adapter 3 × 2 = 6 child rows. Clearing the list
     * first keeps repeated calls from stacking duplicate chapters.
     */
    private void loadChapters() {

        courseInfo.chapterInfos.clear();

        for (int i = 0; i < 3; i++) {
            ChapterInfo chapterInfo = new ChapterInfo();
            chapterInfo.setChapterIndex(i);
            // Each chapter starts expanded, so its two children show without a tap.
            chapterInfo.setExpand(true);
            chapterInfo.setName("一组");

            List<ChapterChildBean> list = new ArrayList<>();
            // Children are built with a null payload; only their index and title are set.
            ChapterChildBean childBean = new ChapterChildBean<>(null);
            childBean.setIndex(0);
            childBean.setTitle("测试1");
            list.add(childBean);

            ChapterChildBean childBean2 = new ChapterChildBean<>(null);
            childBean2.setIndex(1);
            childBean2.setTitle("测试2");
            list.add(childBean2);

            // Children are added to the chapter's own sectionInfos list, so each chapter carries
            // exactly the two built in this pass.
            chapterInfo.sectionInfos.addAll(list);

            courseInfo.chapterInfos.add(chapterInfo);
        }

        // The adapter receives the tree only after all three chapters are filled.
        chapterAdapter.setCourseInfo(courseInfo);
    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();

    }
}
