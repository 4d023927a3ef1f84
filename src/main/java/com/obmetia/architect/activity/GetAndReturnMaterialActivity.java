/*
 * Shows two tabs of GetAndReturnMaterialFragment in a ViewPager, one for received items and one
 * for returned items, under a toolbar title taken from the launching intent. initPage builds the
 * fragments, the pager adapter and the tab strip. Its page-change listener routes each newly
 * selected page to setCurTab, which records the index and calls onReady on that tab's fragment, so
 * a tab's onReady runs when the user switches to it.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.AppliancesBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.GetAndReturnMaterialPresenter;

import app.home.adapter.HomePagerAdapter;
import app.base.BaseFragment;
import app.ui.binding.GetAndReturnMaterialBinding2;
import app.ui.fragment.GetAndReturnMaterialFragment;
import app.util2.CommonUtils;
import app.ui.view.AppliancesView;

import java.util.ArrayList;

/**
 * 领用单和归还单模块
 */
public class GetAndReturnMaterialActivity extends BaseActivity<GetAndReturnMaterialBinding2, GetAndReturnMaterialPresenter<AppliancesView>, AppliancesView> implements AppliancesView {

    /**
     * Index of the selected pager page. It is 0 after initPage and is updated by setCurTab.
     */
    public int currentTab;
    /**
     * The pager's fragments, in tab order. setCurTab casts each entry to
     * GetAndReturnMaterialFragment, so only that type may be added.
     */
    public ArrayList<BaseFragment> tabs;

    @Override
    public void showAppliances(AppliancesBean bean) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
        tabs = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // Both tabs use the same fragment class and differ only by filter: the received label with
        // true, the returned label with false.
        tabs.add(new GetAndReturnMaterialFragment().setFilter(context.getString(R.string.received), true));
        tabs.add(new GetAndReturnMaterialFragment().setFilter(context.getString(R.string.returned), false));
        titles.add(getString(R.string.received_title));
        titles.add(getString(R.string.returned_title));
        FragmentManager mgr = getSupportFragmentManager();
        HomePagerAdapter adapter = new HomePagerAdapter(tabs, mgr, titles);
        binding.pager.setAdapter(adapter);
        // With two pages, a limit of 5 keeps both fragments alive while the user swipes between
        // them.
        binding.pager.setOffscreenPageLimit(5);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPx) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only a page change reaches setCurTab, so the first tab's onReady is not called
                // from here at startup.
                setCurTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        currentTab = 0;
        binding.tabLayout.setViewPager(binding.pager, titles.toArray(new String[titles.size()]));
        // Marks the first tab as selected in the strip to match currentTab.
        binding.tabLayout.onPageSelected(currentTab);
    }

    private void setCurTab(int position) {
        currentTab = position;
        // The position is an index into tabs, which holds exactly the two fragments added in
        // initPage.
        GetAndReturnMaterialFragment fragment = (GetAndReturnMaterialFragment) tabs.get(position);
        fragment.onReady();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
        super.onClick(v);
    }

    @Override
    public GetAndReturnMaterialPresenter createPresenter() {
        return new GetAndReturnMaterialPresenter();
    }

    @Override
    public GetAndReturnMaterialBinding2 createBinding() {
        return GetAndReturnMaterialBinding2.inflate(LayoutInflater.from(this));
    }

}
