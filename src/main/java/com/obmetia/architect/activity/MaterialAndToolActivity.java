/*
 * Shows two list pages of the same fragment type behind a tab strip, one built from the material
 * label with a true flag and one from the tool label with a false flag. initPage builds the
 * fragment list and a titles list in the same order. It hands both to a pager adapter and binds
 * the tab strip to that pager. Each page selection stores the position and calls onReady on the
 * fragment at that index. The order of the fragment list must therefore match the pager's page
 * order.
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
import app.ui.binding.MaterialToolBinding2;
import app.ui.fragment.MaterialToolListFragment;
import app.base.BaseFragment;
import app.base.IView;
import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MaterialAndToolActivity extends BaseActivity<MaterialToolBinding2, BasePresenter<IView>, IView> implements IView {
    /**
     * Indexes match pager pages; selectPage casts each entry back to MaterialToolListFragment, so
     * only that type may be stored here.
     */
    public ArrayList<BaseFragment> fragments;
    public int currentPosition;

    @Override
    public MaterialToolBinding2 createBinding() {
        return MaterialToolBinding2.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        String title = CommonUtils.nullToEmpty(getIntent().getStringExtra("title"));
        binding.toolbar.titleTv.setText(title);
        fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // The boolean passed to configure is the only difference between the two pages besides
        // their label: true for the material page, false for the tool page.
        BaseFragment fragment1 = new MaterialToolListFragment().configure(context.getString(R.string.material), true);
        BaseFragment fragment2 = new MaterialToolListFragment().configure(context.getString(R.string.tool), false);
        fragments.add(fragment1);
        fragments.add(fragment2);
        // Tab titles come from separate plan-title strings, not from the labels passed to the
        // fragments above, so tab text and fragment label can differ.
        titles.add(getString(R.string.material_plan_title));
        titles.add(getString(R.string.tool_plan_title));

        FragmentManager fm = getSupportFragmentManager();
        HomePagerAdapter adapter = new HomePagerAdapter(fragments, fm, titles);
        binding.vp.setAdapter(adapter);
        // A limit of 5 is larger than the two pages, so the pager keeps both fragments alive while
        // swiping instead of recreating them.
        binding.vp.setOffscreenPageLimit(5);
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        currentPosition = 0;
        // The titles array is built in the same order as the fragment list, so tab 0 labels the
        // material page and tab 1 labels the tool page.
        binding.tl7.setViewPager(binding.vp, (String []) titles.toArray(new String[titles.size()]));
        // Highlights the first tab so the strip agrees with currentPosition being 0.
        binding.tl7.onPageSelected(currentPosition);
    }

    @Override
    public BasePresenter<IView> createPresenter() {
        return new BasePresenter<>();
    }


    /**
     * Records the new position and tells the newly shown fragment it is ready; for example,
     * swiping to index 1 calls onReady on the tool page.
     */
    private void selectPage(int position) {
        currentPosition = position;

        MaterialToolListFragment fragment = (MaterialToolListFragment) fragments.get(position);
        fragment.onReady();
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
        super.onClick(view);
    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
    }
}
