/*
 * Hosts approval lists for four review states in a ViewPager under a four-column tab grid, and
 * keeps the selected tab and the shown page in step. setupPages creates one ApprovalListFragment
 * per state, indexes 0 to 3, each with the company id and with this fragment as its count
 * listener. Tapping a tab and swiping a page both go through setTab, which marks the tab, moves
 * the pager and calls onReady on the current page. The pages report counts for each state through
 * onCountsChanged, which writes them into the tab labels.
 */
package app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.HomeClassifyAdapter;
import com.obmetia.architect.adapter.TabAdapter;
import com.obmetia.architect.bean.CategoriesSelectBean;
import com.obmetia.architect.bean.HomeClassifyBean;
import com.obmetia.architect.bean.MineAboutBean;
import com.obmetia.architect.bean.OrderNumBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;

import app.base.BaseFragment;
import app.base.IView;
import app.dialog.ConfirmPopWindow;
import app.home.adapter.HomePagerAdapter;
import app.home.adapter.SpinnerAdapter;
import app.ui.binding.FragmentOrderSecondlvBinding;

import java.util.ArrayList;
import java.util.List;

public class OrderTabFragment extends BaseFragment<FragmentOrderSecondlvBinding, BasePresenter, IView> implements IView, BaseQuickAdapter.OnItemChildClickListener, ConfirmPopWindow.OnPopClickListener, ApprovalListFragment.OnCountsChangedListener

{

  public HomeClassifyAdapter classifyAdapter;
  public MyGridLayoutManager gridLayoutManager;
  public HomeClassifyBean classifyBean;
  public List<HomeClassifyBean.ListBean> classifyList;
  public int currentPage;
  public SpinnerAdapter host;
  public ConfirmPopWindow tabState;
  public List<CategoriesSelectBean> categories;

  public TabAdapter tabAdapter;
  public ArrayList<CategoriesSelectBean> tabs;
  public int currentTab;
  public HomePagerAdapter pagerAdapter;
  public ArrayList<BaseFragment> pages;
  public OrderNumBean orderNumBean;
  public int tabIndex;
  public String companyId;


  public static OrderTabFragment newInstance() {
    Bundle args = new Bundle();
    OrderTabFragment fragment = new OrderTabFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public BasePresenter createPresenter() {
    return new BasePresenter();
  }

  /**
   * Must be called before initView, since setupPages copies companyId into each page when it
   * creates it; a later change does not reach pages that already exist.
   */
  public void setCompanyId(String companyId) {
    this.companyId = companyId;
  }

  @Override
  public void initView() {
    categories = new ArrayList<>();
    pages = new ArrayList<>();
    currentPage = 0;
    setNeedLoad(false);
    setupPages();
  }

  private void setupPages() {
    final FragmentManager childFragmentManager = getChildFragmentManager();
    pagerAdapter = new HomePagerAdapter(pages, childFragmentManager, null);
    // A limit of 5 is above the four pages, so every page stays alive once created while tabs are
    // switched.
    binding.tabViewpager.setOffscreenPageLimit(5);
    binding.tabViewpager.setAdapter(pagerAdapter);
    binding.tabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // A page swipe scrolls the tab grid to the tab with the same index and selects it, so tab
        // indexes and page indexes must match.
        binding.recyclerView.scrollToPosition(position);
        selectTab(OrderTabFragment.this, position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });

    // Page order fixes the state index: 0 nothing, 1 reviewing, 2 approved, 3 rejected, lined up
    // with the tab order total, wait, approve, refuse. Only the first page is marked as needing
    // load; the others rely on refreshCurrentPage calling onReady when their tab is selected.
    pages.clear();
    final ApprovalListFragment nothingFragment = ApprovalListFragment.newInstance();
    nothingFragment.setApprovalParams(getString(R.string.nothing), 0, companyId).setCountListener(this);
    final ApprovalListFragment reviewingFragment = ApprovalListFragment.newInstance();
    reviewingFragment.setApprovalParams(getString(R.string.reviewing), 1, companyId).setCountListener(this);
    final ApprovalListFragment approvedFragment = ApprovalListFragment.newInstance();
    approvedFragment.setApprovalParams(getString(R.string.approved), 2, companyId).setCountListener(this);
    final ApprovalListFragment rejectedFragment = ApprovalListFragment.newInstance();
    rejectedFragment.setApprovalParams(getString(R.string.rejected), 3, companyId).setCountListener(this);
    this.pages.add(nothingFragment.setNeedLoad(true));
    this.pages.add(reviewingFragment.setNeedLoad(false));
    this.pages.add(approvedFragment.setNeedLoad(false));
    this.pages.add(rejectedFragment.setNeedLoad(false));
    pagerAdapter.notifyDataSetChanged();
    // currentTab is still 0 here, so this call stops at setTab's equality guard and changes
    // nothing.
    setTab(0);
  }


  @Override
  public void initData() {
    super.initData();
    // 默认选中第一个
    tabAdapter = new TabAdapter(R.layout.tab_item);
    // The first tab starts selected to match currentTab 0, because setTab never runs for index 0
    // at startup.
    tabs = new ArrayList<>();
    tabs.add(new CategoriesSelectBean(getString(R.string.check_order_total), true));
    tabs.add(new CategoriesSelectBean(getString(R.string.check_order_wait), false));
    tabs.add(new CategoriesSelectBean(getString(R.string.check_order_approve), false));
    tabs.add(new CategoriesSelectBean(getString(R.string.check_order_refuse), false));

    gridLayoutManager = new MyGridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
    binding.recyclerView.setLayoutManager(gridLayoutManager);
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setNestedScrollingEnabled(false);
    binding.recyclerView.setItemViewCacheSize(15);
    tabAdapter.bindToRecyclerView(binding.recyclerView);
    tabAdapter.setOnItemChildClickListener(this);
    currentTab = 0;
    tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectTab(OrderTabFragment.this, position);
      }
    });
    tabAdapter.setNewData(tabs);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {

    }
  }

  @Override
  public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (view.getId()) {

    }
    return false;
  }

  @Override
  public void onItemClickListener(MineAboutBean mineAboutBean, int position) {

  }

  @Override
  public void onDismissed() {

  }

  @Override
  public void onShown() {

  }

  private void selectTab(OrderTabFragment viewtypesFragment, int position) {
    viewtypesFragment.setTab(position);
  }

  private void setTab(final int tab) {
    // Selecting the tab that is already current does nothing, so repeated taps do not reload the
    // page.
    if (tab == currentTab) {
      return;
    }
    currentTab = tab;
    final List<CategoriesSelectBean> beanList = tabAdapter.getData();
    // Exactly one tab ends up selected: the one at the new index.
    for (int i = 0; i < beanList.size(); i++) {
      beanList.get(i).setSelect(tab == i);
    }
    tabAdapter.notifyDataSetChanged();
    final CategoriesSelectBean selectBean = beanList.get(tab);
    // Moving the pager fires onPageSelected, which calls setTab again with the same index. That
    // call stops at the guard because currentTab already holds the new value.
    binding.tabViewpager.setCurrentItem(currentTab);

    refreshCurrentPage();
  }


  @Override
  public void reload() {

  }

  private void refreshCurrentPage() {
    // Refreshing is skipped when pages is null or holds no page at the current index.
    if (pages != null && pages.size() > currentTab) {
      final BaseFragment mutex = pages.get(currentTab);
      mutex.onReady();
    }
  }


  @Override
  public void loadData() {

  }

  @Override
  public void onReady() {
    super.onReady();
    // When this fragment becomes ready, only the currently selected page is asked to refresh.
    refreshCurrentPage();
  }

  @Override
  public FragmentOrderSecondlvBinding createBinding() {
    return FragmentOrderSecondlvBinding.inflate(LayoutInflater.from(context));
  }

  @Override
  public void setForceLoad(boolean force) {
    super.setForceLoad(force);
  }

  @Override
  public void onCountsChanged(List<Integer> tabCounts) {
    // Counts must line up one to one with the four tabs, and a list of any other size is ignored
    // completely. For example, [10, 4, 5, 1] sets the total, waiting, approved and rejected labels
    // to 10, 4, 5 and 1.
    if (tabCounts.size() != tabs.size()) {
      return;
    }
    for (int i = 0; i < tabs.size(); i++) {
      tabs.get(i).setSelectNumber(tabCounts.get(i));
    }
    tabAdapter.notifyDataSetChanged();
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, @Nullable final
  Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

}
