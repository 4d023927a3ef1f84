/*
 * Shows an order list. initPage reads the "title" and "type" intent extras, turning a missing
 * extra into an empty string, and puts the title in the toolbar. It then adds one OrderTabFragment
 * into R.id.replace_fl, giving it type as its company id and enabling loading. The other overrides
 * only defer to BaseActivity.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.obmetia.architect.R;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.CheckOrderPresenter;

import app.ui.binding.ActivityCheckOrderBinding;
import app.ui.fragment.OrderTabFragment;
import app.ui.view.BaseEmptyView;
import app.util2.CommonUtils;

import androidx.fragment.app.FragmentManager;

/**
 * 查看订单
 */
public class CheckOrderActivity extends BaseActivity<ActivityCheckOrderBinding,
        CheckOrderPresenter<BaseEmptyView>, BaseEmptyView> implements BaseEmptyView {
    /**
     * Holds the "type" extra and is never null after initPage, because nullToEmpty maps a missing
     * extra to empty. This is the value handed to setCompanyId.
     */
    public String type;
    public FragmentManager fragmentManager;

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        v.getId();
        super.onClick(v);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();

    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        Intent intent = getIntent();
        String title = CommonUtils.nullToEmpty(intent.getStringExtra("title"));
        type = CommonUtils.nullToEmpty(intent.getStringExtra("type"));
        binding.toolbar.titleTv.setText(title);
        OrderTabFragment fragment = OrderTabFragment.newInstance();
        fragment.setCompanyId(type);
        // Both setters run before the fragment is added, so its settings are in place when the
        // transaction commits.
        fragment.setNeedLoad(true);
        fragmentManager = getSupportFragmentManager();
        // add and show go in a single transaction. commit schedules that transaction on the
        // fragment manager rather than running it at once.
        fragmentManager.beginTransaction().add(R.id.replace_fl, fragment).show(fragment).commit();

    }

    @Override
    public CheckOrderPresenter createPresenter() {
        return new CheckOrderPresenter<>();
    }

    @Override
    public ActivityCheckOrderBinding createBinding() {
        return ActivityCheckOrderBinding.inflate(LayoutInflater.from(this));
    }

}
