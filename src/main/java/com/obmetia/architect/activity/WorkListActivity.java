/*
 * Shows a two-tab view pager of work lists, one tab per status. initPage sets the toolbar title
 * from the "title" extra and builds two WorkListFragments, configured with the underway and the
 * confirmed strings (true only for the first). It pairs them with the project_status1 and
 * project_status2 tab titles and binds the pages to both the pager and the tl7 tab layout.
 * Selecting a page stores its index and calls onReady on that fragment. The ConstructionView
 * callbacks and showLoading are left empty here.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.ConstructionsBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.WorkListPresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.home.adapter.HomePagerAdapter;
import app.base.BaseFragment;
import app.ui.binding.WorkListBinding;
import app.ui.fragment.WorkListFragment;
import app.util2.CommonUtils;
import app.ui.view.ConstructionView;

import java.util.ArrayList;

public class WorkListActivity extends BaseActivity<WorkListBinding, WorkListPresenter<ConstructionView>, ConstructionView> implements ConstructionView {
    /**
     * Fragments in tab order, index-aligned with the titles list and the pager positions.
     */
    public ArrayList<BaseFragment> pageFragments;
    // 第几页
    public int currentPage;

    @Override
    public WorkListBinding createBinding() {
        return WorkListBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public WorkListPresenter<ConstructionView> createPresenter() {
        return new WorkListPresenter<>();
    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        String title = CommonUtils.nullToEmpty(getIntent().getStringExtra("title"));
        binding.toolbar.titleTv.setText(title);
        pageFragments = new ArrayList<>();
        final ArrayList<String> titles = new ArrayList<>();
        // The second argument is true only for the first tab and false for the second.
        pageFragments.add(new WorkListFragment().configure(context.getString(R.string.underway), true));
        pageFragments.add(new WorkListFragment().configure(context.getString(R.string.confirmed), false));
        titles.add(getString(R.string.project_status1));
        titles.add(getString(R.string.project_status2));
        FragmentManager fragmentManager = getSupportFragmentManager();
        final HomePagerAdapter adapter = new HomePagerAdapter(pageFragments, fragmentManager, titles);
        binding.vp.setAdapter(adapter);
        // The limit of 5 is above the two pages, so both fragments stay alive while the user
        // switches tabs.
        binding.vp.setOffscreenPageLimit(5);
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        currentPage = 0;
        // The tab layout is linked after the pager has its adapter, using the titles list copied
        // into an array of the same size.
        binding.tl7.setViewPager(binding.vp, titles.toArray(new String[titles.size()]));
        // Marks tab 0 as selected, matching currentPage.
        binding.tl7.onPageSelected(currentPage);
    }

    /**
     * 显示页面
     *
     * @param page 指定页
     */
    private void showPage(int page) {
        currentPage = page;
        BaseFragment showingFragment = pageFragments.get(page);
        // The cast holds because every entry added in initPage is a WorkListFragment.
        WorkListFragment workListFragment = (WorkListFragment) showingFragment;
        workListFragment.onReady();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        super.onClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showConstruction(ConstructionsBean waterfallBean) {

    }

    @Override
    public void showConstructionEmpty(EmptyBean emptyBean, int type) {

    }
}
