/*
 * A fragment with no behaviour of its own: it inflates its binding, turns off automatic loading,
 * and leaves every data and click hook empty.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.obmetia.architect.common.base.BasePresenter;

import app.base.BaseFragment;
import app.base.IView;
import app.ui.binding.OtherFragmentBinding;

/**
 * FileName: PlaceholderFragment
 */
public class PlaceholderFragment extends BaseFragment<OtherFragmentBinding, BasePresenter, IView> implements IView {

    public static PlaceholderFragment newInstance() {
        // The arguments Bundle stays empty, but attaching one lets later callers read or add
        // arguments without a null check.
        Bundle args = new Bundle();

        PlaceholderFragment fragment = new PlaceholderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        setNeedLoad(false);
    }

    @Override
    public void loadData() {

    }

    @Override
    public OtherFragmentBinding createBinding() {
        return OtherFragmentBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, so the base class receives null here.
        return null;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void reload() {

    }
}
