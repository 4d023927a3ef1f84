/*
 * Defers data loading until a fragment is shown. setUserVisibleHint and onHiddenChanged record
 * visibility, and when the fragment becomes visible they run lazyLoad, which repeats initData,
 * initLazy and loadData every time. onViewCreated runs the full BaseFragment setup and then
 * initLazy once.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.common.base.BasePresenter;

import androidx.viewbinding.ViewBinding;

public abstract class LazyFragment<F extends ViewBinding, T extends BasePresenter, V extends IView>
        extends BaseFragment<F, T, V> {

    public boolean viewCreated;
    public boolean userVisible;

    public abstract void initLazy();

    public void onInvisible() {
        //do nothing
    }

    public void lazyLoad() {
        // A visibility change can arrive before onCreateView or after onDestroyView; the null
        // binding stops loading against views that do not exist.
        if (binding == null) {
            return;
        }
        initData();
        initLazy();
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            userVisible = true;
            lazyLoad();
        } else {
            userVisible = false;
            onInvisible();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // Exceptions from the base setup are caught here too, so initLazy is skipped if setup
            // fails.
            super.onViewCreated(view, savedInstanceState);
            viewCreated = true;
            initLazy();
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            userVisible = true;
            lazyLoad();
        } else {
            userVisible = false;
            onInvisible();
        }
    }

}
