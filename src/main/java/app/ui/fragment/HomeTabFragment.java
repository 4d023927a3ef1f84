/*
 * Hosts a horizontal strip of tabs above a ViewPager of NewsListFragment pages and keeps the two
 * in step. setupPager fills the page list and the tab entry list side by side, so tab i and page i
 * share an index. A second page is added only when isActivityReady() holds. Tab clicks and pager
 * swipes both end in setCurrentTab, which marks one tab selected, moves the pager and calls
 * onReady on the page at currentIndex so that page can load its first data. The other interface
 * callbacks do nothing beyond calling the base class or returning false.
 */
package app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.obmetia.architect.adapter.OrderTabAdapter;
import com.obmetia.architect.bean.ApprovalsNumBean;
import com.obmetia.architect.bean.CategoriesSelectBean;
import com.obmetia.architect.bean.CompanyShowBean;
import com.obmetia.architect.bean.HomeClassifyBean;
import com.obmetia.architect.bean.MineAboutBean;
import com.obmetia.architect.presenter.HomePresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.R;

import app.ui.binding.OrderFragmentBinding;
import app.ui.view.CompanyShowView;
import app.home.adapter.HomePagerAdapter;
import app.base.BaseFragment;
import app.dialog.ConfirmPopWindow.OnPopClickListener;
import app.core.lib.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeTabFragment extends BaseFragment<OrderFragmentBinding, HomePresenter, CompanyShowView>
        implements CompanyShowView, BaseQuickAdapter.OnItemChildClickListener, OnPopClickListener {
    public OrderTabAdapter tabAdapter;
    public List<CategoriesSelectBean> categories;
    /**
     * Pages handed to the pager adapter, index-aligned with selectList, so a tab position can be
     * used directly as a page position.
     */
    public ArrayList<BaseFragment> fragments;
    public HomePagerAdapter pagerAdapter;
    /**
     * Position of the selected tab and page, written only by setCurrentTab and read by
     * notifyCurrentFragment.
     */
    public int currentIndex;
    public MyGridLayoutManager layoutManager;
    /**
     * Tab entries shown in the strip, with exactly one marked selected after setCurrentTab runs.
     */
    public ArrayList<CategoriesSelectBean> selectList;

    public static HomeTabFragment newInstance() {
        Bundle args = new Bundle();
        HomeTabFragment f = new HomeTabFragment();
        f.setArguments(args);
        return f;
    }


    @Override
    protected void initView() {
        categories = new ArrayList<>();
        fragments = new ArrayList<>();
        setNeedLoad(false);
        // The pages and the first tab selection are built here, when the view is set up.
        setupPager();
    }

    @Override
    protected void initData() {
        super.initData();
        tabAdapter = new OrderTabAdapter(com.obmetia.architect.R.layout.order_top_tab_item);
        // A one-row grid laid out horizontally turns the tab list into a sideways-scrolling strip.
        layoutManager = new MyGridLayoutManager(context, 1, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);
        tabAdapter.bindToRecyclerView(binding.recyclerView);
        tabAdapter.setOnItemChildClickListener(this);
        currentIndex = 0;
        // Tapping a tab goes through the same path as swiping, so the strip, the pager and the
        // page's onReady stay consistent.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                setCurrentTab(i);
            }
        });
        selectList = new ArrayList<>();
        tabAdapter.setNewData(selectList);
    }

    /**
     * Wires the pager, then rebuilds both lists from scratch. The first entry is created selected
     * and a second one only when the activity is ready, so the strip has one or two tabs.
     */
    private void setupPager() {
        binding.tabViewpager.setBackground(context.getResources().getDrawable(R.color.white));
        FragmentManager fm = getChildFragmentManager();
        pagerAdapter = new HomePagerAdapter(fragments, fm, null);
        // A limit of 5 on each side is above the page count, so the pager keeps every page alive
        // instead of recreating it on swipe.
        binding.tabViewpager.setOffscreenPageLimit(5);
        binding.tabViewpager.setAdapter(pagerAdapter);
        binding.tabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Scrolls the strip so the tab for the swiped-to page is visible before it is
                // marked selected.
                binding.recyclerView.scrollToPosition(position);
                setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Both lists are cleared before refilling so that a repeated call cannot leave pages and
        // tabs with different lengths.
        fragments.clear();
        NewsListFragment fragment = NewsListFragment.newInstance();
        fragment.setType(2);
        fragments.add(fragment.setNeedLoad(false));
        selectList.clear();
        selectList.add(new CategoriesSelectBean(getString(com.obmetia.architect.R.string.news_outside), true));
        // the second tab is only added when isActivityReady() holds
        if (isActivityReady()) {
            NewsListFragment fragment1 = NewsListFragment.newInstance();
            fragment1.setType(1);
            fragments.add(fragment1.setNeedLoad(false));
            selectList.add(new CategoriesSelectBean(getString(com.obmetia.architect.R.string.news_inside), false));
            // Background hiding is switched off only when there are two tabs to choose between.
            tabAdapter.setHideBackground(false);
        } else {
            tabAdapter.setHideBackground(true);
        }
        pagerAdapter.notifyDataSetChanged();
        // Selects the first tab and page and fires onReady on it, which triggers its first load.
        setCurrentTab(0);
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * The size check skips the call when currentIndex has no page, for example when the page list
     * is empty.
     */
    private void notifyCurrentFragment() {
        if (null != fragments && fragments.size() > currentIndex) {
            fragments.get(currentIndex).onReady();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void reload() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads a JSON array string from the "system" preferences under "classifyList" and parses it
     * with a Gson TypeToken into a typed list, held only in a local variable.
     */
    private void loadClassifyCache() {
        String json = SpUtils.getString(context, "system", "classifyList");
        Gson gson = new Gson();
        List<HomeClassifyBean.ListBean.SonBean> sonBeans = gson.fromJson(json, new TypeToken<List<HomeClassifyBean.ListBean.SonBean>>() {
        }.getType());
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onItemClickListener(MineAboutBean bean, int position) {

    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            default:
                break;
        }
        // Returning false leaves the child click unhandled.
        return false;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public OrderFragmentBinding createBinding() {
        return OrderFragmentBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void showApprovalsNum(ApprovalsNumBean bean) {

    }

    @Override
    public void showCompany(CompanyShowBean bean) {

    }

    @Override
    public void showCompanyResult(String status, String message) {

    }

    @Override
    public void setForceLoad(boolean forceLoad) {
        super.setForceLoad(forceLoad);
    }

    /**
     * Example with two tabs and position 1: entry 0 is set unselected, entry 1 selected, the pager
     * moves to page 1 and page 1 gets onReady. position must be a valid index into the tab data,
     * as list.get throws otherwise.
     */
    private void setCurrentTab(int position) {
        currentIndex = position;
        List<CategoriesSelectBean> list = tabAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(position == i);
        }
        tabAdapter.notifyDataSetChanged();
        CategoriesSelectBean data = list.get(position);
        // If the pager actually changes page, its onPageSelected listener calls back into this
        // method with the same position; that inner setCurrentItem targets the page already shown,
        // so the pager raises no further selection event and the call does not recurse again.
        binding.tabViewpager.setCurrentItem(currentIndex);
        notifyCurrentFragment();
    }
}
