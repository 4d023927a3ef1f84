/*
 * Shows a material catalogue split into categories, one MaterialDetailFragment per category in a
 * tabbed pager, with a select-all action and a commit button that counts selections. The "type"
 * intent extra picks which presenter load runs. Replies arriving through showMaterialListCommon,
 * showMaterialListTask or showPlanProduct store the categories and rebuild the pages. Fragments
 * report selection changes back through onSelectionChanged, which keeps a per-page count and
 * updates the commit text. Commit collects the selected products and opens
 * EditMaterialListActivity for a result; result code 1 from it is passed on to this screen's
 * caller and this screen closes.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.CategoriesBean;
import com.obmetia.architect.bean.MaterialListBean;
import com.obmetia.architect.bean.MaterialListCommonBean;
import com.obmetia.architect.bean.MaterialListTaskBean;
import com.obmetia.architect.bean.OrderListBean;
import com.obmetia.architect.bean.PlanProductBean;
import com.obmetia.architect.bean.ProductsBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.MaterialListPresenter;

import app.home.adapter.HomePagerAdapter;
import app.ui.binding.ActivityMaterialListBinding;
import app.ui.fragment.MaterialDetailFragment;
import app.base.BaseFragment;
import app.util2.CommonUtils;
import app.ui.view.MaterialListView;

import java.util.ArrayList;
import java.util.List;

public class MaterialListActivity extends BaseActivity<ActivityMaterialListBinding, MaterialListPresenter<MaterialListView>, MaterialListView>
        implements MaterialListView, MaterialDetailFragment.SelectionListener {

    /**
     * Shares indexes with categories and selectedCounts: page i shows category i, and its
     * selection count is stored at selectedCounts index i.
     */
    public ArrayList<BaseFragment> fragments;
    public int currentPosition;
    /**
     * Chooses the presenter load in initPage; -1 when the extra is missing.
     */
    public int type;
    public String status;
    public String planType;
    /**
     * projectId, workId and recordId default to -1 when the extras are absent and are forwarded
     * unchanged to the presenter and to every page.
     */
    public int projectId;
    public int workId;
    public int recordId;
    public List<CategoriesBean> categories;
    /**
     * Used as scratch space: first the number of selected items on one page, then the sum over all
     * pages.
     */
    public int selectedTotal;
    public ArrayList<Integer> selectedCounts;
    /**
     * Rebuilt on each commit tap and sent to the editor as a parcelable list.
     */
    public ArrayList<ProductsBean> selectedProducts;
    public String keyword;

    @Override
    public ActivityMaterialListBinding createBinding() {
        return ActivityMaterialListBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        Intent intent = getIntent();
        String title = CommonUtils.nullToEmpty(intent.getStringExtra("title"));
        binding.toolbar.titleTv.setText(title);
        status = intent.getStringExtra("status");
        planType = intent.getStringExtra("planType");
        projectId = intent.getIntExtra("projectId", -1);
        recordId = intent.getIntExtra("recordId", -1);
        workId = intent.getIntExtra("workId", -1);
        type = intent.getIntExtra("type", -1);
        fragments = new ArrayList<>();
        selectedCounts = new ArrayList<>();
        selectedProducts = new ArrayList<>();

        // The select-all action is shown before any data arrives; until categories load,
        // toggleSelectAll finds no page and does nothing.
        showSelectAllButton();

        // Only types 0, 1, 2, 4 and 5 start a load. For example, type 2 loads page 1 of the plan
        // product list for projectId. Type 3 or a missing type loads nothing, so no pages are ever
        // built.
        if (type == 0) {
            presenter.loadCommonList(1, status, null, null);
        } else if (type == 1) {
            presenter.loadTaskList(projectId, workId, status, null, null);
        } else if (type == 2) {
            presenter.loadPlanProductList(projectId, 1, status, null, null);
        } else if (type == 4) {
            presenter.loadPlanProducts(projectId, 1, status, null, null);
        } else if (type == 5) {
            presenter.loadApplianceTasks(recordId, 1, status, null, null);
        }
    }

    @Override
    public MaterialListPresenter createPresenter() {
        return new MaterialListPresenter<>();
    }

    private void showSelectAllButton() {
        binding.toolbar.clickTv.setText(getString(R.string.select_all));
        binding.toolbar.clickTv.setVisibility(View.VISIBLE);
        binding.toolbar.clickTv.setTextColor(context.getResources().getColor(R.color.baseColor));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the editor launch in onClick; when the editor returns code 1, its
        // data goes straight to this screen's caller and this list closes.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1, data);
            closeActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View view) {
        // Any exception in click handling is reported through MyApplication instead of crashing
        // the screen.
        try {
            int viewId = view.getId();
            if (viewId == R.id.click_tv) {
                toggleSelectAll();
            } else if (R.id.commit_tv == viewId) {

                // Nothing to collect until categories have loaded and pages exist.
                if (fragments == null || fragments.size() == 0) {
                    return;
                }

                //选取待提交的材料
                // 先获取选中的材料
                for (int i = 0; i < fragments.size(); i++) {
                    BaseFragment f = fragments.get(i);
                    if (f instanceof MaterialDetailFragment) {
                        MaterialDetailFragment df = (MaterialDetailFragment) f;
                        df.getProducts();
                    }
                }

                // Cleared first so repeated commit taps do not carry over products from earlier
                // taps.
                selectedProducts.clear();

                // Only pages with a nonzero count are read; for counts [0, 2, 1], pages 1 and 2
                // are scanned. Index i is used for fragments and categories too, so this relies on
                // the three lists staying aligned.
                for (int i = 0; i < selectedCounts.size(); i++) {
                    if (selectedCounts.get(i) != 0) {
                        MaterialDetailFragment df = (MaterialDetailFragment) fragments.get(i);
                        List<ProductsBean> products = df.getProducts();
                        if (products != null) {
                            for (ProductsBean bean : products) {
                                if (bean.isSelect()) {
                                    // The original quantity is kept in total_num and num restarts
                                    // from the zero string before the product goes to the editor.
                                    bean.setTotal_num(bean.getNum());
                                    bean.setNum(getString(R.string.zero));// 赋初值
                                    // Each product is tagged with the name of the category at the
                                    // same index as the page it came from.
                                    bean.setCategory(categories.get(i).getName());
                                    selectedProducts.add(bean);
                                }
                            }
                        }
                    }
                }
                Intent intent = new Intent(context, EditMaterialListActivity.class);
                intent.putParcelableArrayListExtra("data", selectedProducts);
                intent.putExtra("status", status);
                intent.putExtra("planType", planType);
                intent.putExtra("type", type);
                startActivityForResult(intent, 1);

            } else {
                super.onClick(view);
            }
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    /**
     * Toggles selection only on the visible page; the bounds check covers the time before
     * categories load, when the list is empty.
     */
    private void toggleSelectAll() {
        if (currentPosition < fragments.size()) {
            BaseFragment f = fragments.get(currentPosition);
            if (f instanceof MaterialDetailFragment) {
                MaterialDetailFragment df = (MaterialDetailFragment) f;
                df.toggleSelectAll();
            }
        }
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment f = fragments.get(i);
            if (f instanceof MaterialDetailFragment) {
                MaterialDetailFragment df = (MaterialDetailFragment) f;
                df.getProducts();
            }
        }
    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void showMaterialList(MaterialListBean data) {

    }

    @Override
    public void showOrderList(OrderListBean data) {

    }


    @Override
    public void showMaterialListCommon(MaterialListCommonBean data) {
        // Stored so the commit step can name each product's category by page index.
        categories = data.getCategories();
        setupCategories(categories);
    }

    @Override
    public void showMaterialListTask(MaterialListTaskBean data) {
        categories = data.getCategories();
        setupCategories(categories);
    }

    @Override
    public void showPlanProduct(PlanProductBean data) {
        categories = data.getCategories();
        setupCategories(categories);
    }

    /**
     * Builds one page per category and passes each page its index i, so the page can report its
     * position back to onSelectionChanged. Only the first category gets the true flag from i == 0.
     * A new adapter is set on the pager, and the tab strip is rebound to its titles.
     */
    private void setupCategories(List<CategoriesBean> categories) {
        fragments.clear();
        ArrayList<String> titles = new ArrayList<>();

        for (int i = 0; i < categories.size(); i++) {
            CategoriesBean categoriesBean = categories.get(i);
            BaseFragment fragment = new MaterialDetailFragment().configure(
                    status,
                    CommonUtils.nullToEmpty(categoriesBean.getKey()),
                    CommonUtils.nullToEmpty(categoriesBean.getName()),
                    keyword,
                    false,
                    i == 0,
                    this,
                    i,
                    type,
                    projectId,
                    workId,
                    recordId
            ).setListener(this);
            fragments.add(fragment);
            // Each new page starts with zero selected items.
            selectedCounts.add(0);
            titles.add(CommonUtils.nullToEmpty(categoriesBean.getName()));
        }

        FragmentManager fm = getSupportFragmentManager();
        HomePagerAdapter adapter = new HomePagerAdapter(fragments, fm, titles);
        binding.pager.setAdapter(adapter);
        // Keeps up to 5 pages on each side of the current one alive. With six or fewer categories,
        // every page stays created and keeps its selection while swiping.
        binding.pager.setOffscreenPageLimit(5);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        binding.tabLayout.setViewPager(binding.pager, (String []) titles.toArray(new String[titles.size()]));
        // Resets the tab strip to the first page so it matches currentPosition.
        binding.tabLayout.onPageSelected(currentPosition);
    }

    //切换下面选项卡
    private void selectPage(int position) {

        // The stored position decides which page select-all acts on.
        currentPosition = position;

        // The cast requires every page to be a MaterialDetailFragment, which setupCategories
        // ensures.
        MaterialDetailFragment f = (MaterialDetailFragment) fragments.get(position);
        f.onReady();
    }

    /**
     * Recounts the selected items on the reporting page, writes that count into its slot and sums
     * all slots for the commit text. For example, counts [2, 0, 1] with page 1 now reporting 3
     * give [2, 3, 1], so the button shows 6 between the left and right strings. A position beyond
     * the page list skips the slot update but still recomputes the total.
     */
    @Override
    public void onSelectionChanged(int position, List<ProductsBean> products) {
        try {
            selectedTotal = 0;
            if (fragments != null && fragments.size() > position) {
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i).isSelect()) {
                        selectedTotal = selectedTotal + 1;
                    }
                }
                // position is an int, so remove deletes the element at that index rather than a
                // matching value; adding at the same index then replaces the slot.
                selectedCounts.remove(position);
                selectedCounts.add(position, selectedTotal);
            }

            selectedTotal = 0;
            for (int count : selectedCounts) {
                selectedTotal = selectedTotal + count;
            }

            binding.commitTv.setText(
                    getString(R.string.comfirm_left)
                            + selectedTotal
                            + getString(R.string.comfirm_right)
            );

        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

}
