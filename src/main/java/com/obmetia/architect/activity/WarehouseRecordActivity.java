/*
 * Shows warehouse records in a one-page view pager whose mode comes from the "title" intent extra.
 * initPage sets the toolbar text from that title and builds one WarehouseRecordFragment,
 * configured with 0 when the title equals the record_get string and 1 otherwise. It hands the
 * fragment and the title to a HomePagerAdapter on the pager. When a page is selected, its index
 * goes into currentPage and onReady is called on the fragment at that index. The presenter is a
 * plain BasePresenter with no loading of its own.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.obmetia.architect.R;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.common.base.BasePresenter;

import app.home.adapter.HomePagerAdapter;
import app.base.BaseFragment;
import app.base.IView;
import app.ui.binding.ActivityWarehouseRecordBinding;
import app.ui.fragment.GetAndReturnMaterialFragment;
import app.ui.fragment.WarehouseRecordFragment;
import app.util2.CommonUtils;

import java.util.ArrayList;

public class WarehouseRecordActivity extends BaseActivity<ActivityWarehouseRecordBinding, BasePresenter<IView>, IView>
        implements IView {

    /**
     * Pages shown by the pager, in pager order, so an index from onPageSelected can look one up.
     * Null until initPage runs.
     */
    public ArrayList<BaseFragment> pageFragments;
    //第几页
    public int currentPage;

    @Override
    public ActivityWarehouseRecordBinding createBinding() {
        return ActivityWarehouseRecordBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public BasePresenter<IView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        // One title value does two jobs: it labels the toolbar and, below, it picks the fragment
        // mode.
        String title = CommonUtils.nullToEmpty(getIntent().getStringExtra("title"));
        binding.toolbarBinding.titleTv.setText(title);
        pageFragments = new ArrayList<>();
        final ArrayList<String> titles = new ArrayList<>();
        // A title equal to the record_get string gives configure(0, true). Any other title, the
        // empty one included, gives configure(1, true).
        if (getString(R.string.record_get).equals(title)) {
            pageFragments.add(new WarehouseRecordFragment().configure(0, true));
        } else {
            pageFragments.add(new WarehouseRecordFragment().configure(1, true));
        }
        // The titles list stays parallel to pageFragments, with one entry for the one page.
        titles.add(title);
        FragmentManager fragmentManager = getSupportFragmentManager();
        final HomePagerAdapter adapter = new HomePagerAdapter(pageFragments, fragmentManager, titles);
        binding.vp.setAdapter(adapter);
        // The limit of 5 is above the page count, so the pager keeps every page alive.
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
    }

    /**
     * 显示页面
     *
     * @param page 指定页
     */
    private void showPage(int page) {
        // Stores the index before the fragment is told it is ready, so currentPage always names
        // the page last passed to onReady.
        currentPage = page;
        BaseFragment showingFragment = pageFragments.get(page);
        GetAndReturnMaterialFragment fragment = (GetAndReturnMaterialFragment) showingFragment;
        fragment.onReady();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        super.onClick(view);
    }
}
