/*
 * Base for presenter-driven fragments that hold a ViewBinding. onCreateView creates and attaches
 * the presenter and then the binding; onViewCreated runs initListener, initData, initView and,
 * unless turned off, loadData; onDestroyView releases the binding, the dialog and the presenter. A
 * fragment created while MyApplication has no token is kept in the shared MyApplication.items
 * list, and onResume reloads it once a token appears. The IView methods forward to the host
 * BaseActivity and do nothing when the host is not one or the fragment is detached.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.dialog.CommonDialog;
import app.util2.StringUtils;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.BaseDataBean;
import com.obmetia.architect.bean.CreateOrderBean;
import com.obmetia.architect.bean.OtherLoginBean;
import com.obmetia.architect.bean.PayOrderBean;
import com.obmetia.architect.bean.QNTokenBean;
import com.obmetia.architect.bean.SinglePageBean;
import com.obmetia.architect.bean.UploadFileBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Map;

public abstract class BaseFragment<F extends ViewBinding, T extends BasePresenter, V extends IView>
        extends Fragment implements IView, View.OnClickListener {
    public static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Created in onCreateView and set to null in onDestroyView, so it must only be used while the
     * view exists.
     */
    public F binding;
    /**
     * Set only when the host is a BaseActivity and cleared in onDetach; each forwarding method
     * checks it for null.
     */
    public BaseActivity activity;
    public Context context;
    public T presenter;
    public Dialog dialog;

    public BaseFragment() {
    }

    /**
     * 方便打开页面传递参数简化代码用;
     */
    public void openActivity(Class clz, Map<String, String> args) {
        Intent intent = new Intent(context, clz);
        if (args != null && args.size() > 0) {
            for (String key : args.keySet()) {
                intent.putExtra(key, args.get(key));
            }
        }
        startActivity(intent);
    }

    /**
     * Only stored here and read back by isForceLoad; subclasses decide what it changes.
     */
    public boolean forceLoad;

    /**
     * 标记是否强制加载数据;
     * */
    public void setForceLoad(boolean b) {
        this.forceLoad = b;
    }

    /**
     * May return null, in which case no presenter is attached or detached.
     */
    public abstract T createPresenter();

    protected abstract void initView();

    protected void initData() {
    }

    public abstract F createBinding();

    //是否需要自动Loading
    public Boolean needLoad;

    /**
     * 设置初始化完成后是否自动调用loadData,默认自动加载;
     */
    public BaseFragment setNeedLoad(boolean isLoad) {
        this.needLoad = isLoad;
        return this;
    }

    public boolean isNeedLoad() {
        return needLoad;
    }

    public void loadData() {
    }

    public void initListener() {
    }

    /**
     * Called from onResume after login and from onVisibleReload; by default it only runs
     * refreshData, which does nothing and returns false.
     */
    public void reload() {
        refreshData();
    }

    /**
     * Loads the list again from its first page; fragments with a paged list override it.
     */
    public boolean refreshData() {
        return false;
    }

    @Override
    public void refresh() {
    }

    public void onReady() {
    }

    public void onHidden() {
    }

    public void onFinish() {
    }

    public void afterInit() {
    }

    public void beforeDestroy() {
    }

    @Override
    public void setLoading(boolean loading) {
        // The forwarding methods below share this pattern: with no BaseActivity host, the call is
        // dropped without notice.
        if (activity != null) {
            activity.setLoading(loading);
        }
    }

    @Override
    public void showProgress(String module, String content) {
        if (activity != null) {
            activity.showProgress(module, content);
        }
    }

    @Override
    public void hideLoading() {
        if (activity != null) {
            activity.hideLoading();
        }
    }

    @Override
    public void showError(String url, String message) {
        if (activity != null) {
            activity.showError(url, message);
        }
    }

    @Override
    public void showToastDuration(String msg, int duration, int gravity) {
        if (activity != null) {
            activity.showToastDuration(msg, duration, gravity);
        }
    }

    @Override
    public void showToast(String msg) {
        if (activity != null) {
            activity.showToast(msg);
        }
    }

    @Override
    public void showAlert(String title, String content, String id) {
        if (activity != null) {
            activity.showAlert(title, content, id);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            context = getContext();
            if (getActivity() instanceof BaseActivity) {
                this.activity = (BaseActivity) getActivity();
            }

            // The list is shared by all fragments; adding this one while logged out lets onResume
            // reload it once a token exists.
            if (MyApplication.items == null) {
                MyApplication.items = new ArrayList<>();
            }
            if (StringUtils.isEmpty(MyApplication.getToken())) {
                MyApplication.items.add(this);
            }
            //1、创建绑定Presenter
            presenter = createPresenter();
            if (presenter != null)
                presenter.attachView(this);
            //2、创建绑定View
            binding = createBinding();
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the view hierarchy be released while the fragment instance
        // itself lives on, e.g. in a back stack.
        binding = null;
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        // Pairs with the attachView call made in onCreateView.
        if (presenter != null)
            presenter.detach();

        // Removing the fragment here keeps the shared list from holding fragments whose views are
        // destroyed.
        if (MyApplication.items != null && MyApplication.items.size() > 0 && MyApplication.items.contains(this)) {
            MyApplication.items.remove(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment listed while logged out is removed before it reloads, so it reloads once;
        // later resumes skip this because it is no longer in the list.
        if (StringUtils.isNotEmpty(MyApplication.getToken())) {
            if (MyApplication.items != null && MyApplication.items.size() > 0 && MyApplication.items.contains(this)) {
                MyApplication.items.remove(this);
                reload();
            }
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Subclasses rely on this order: listeners, then data, then views, then loadData. An
            // exception in any step is reported, and the remaining steps are skipped.
            if (needLoad == null) {
                needLoad = true;
            }
            initListener();
            initData();
            initView();
            if (needLoad) {
                loadData();
            }
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
    }

    public boolean isForceLoad() {
        return forceLoad;
    }

    public boolean isActivityReady() {
        // True only when attached to a BaseActivity whose isMerchantUser returns true.
        return activity != null && activity.isMerchantUser();
    }

    public void onPrepare() throws Exception {
        //do nothing
    }

    /**
     * Reloads through reload, which is refreshData unless a subclass overrides it.
     */
    public void onVisibleReload() {
        reload();
    }

    /**
     * Only runs the onHidden hook; nothing is loaded.
     */
    public void onHiddenReload() {
        onHidden();
    }

    public void loadImage(ImageView iv, String url) {
        // A null url leaves the ImageView as it is; otherwise Glide loads into it using the
        // fragment's context.
        if (url == null)
            return;
        com.bumptech.glide.Glide.with(context).load(url).into(iv);
    }

    public boolean checkLogin() {
        // Checks the Authorization value rather than the token, and shows the login hint when it
        // is empty.
        if (StringUtils.isEmpty(MyApplication.getAuthorization())) {
            showToastDuration(getString(R.string.login_hint), 0, 0);
            return false;
        }
        return true;
    }

    @Override
    public void showEmptyData(EmptyBean bean) {
        if (activity != null) {
            activity.showEmptyData(bean);
        }
    }

    public void setTextValue(TextView tv, Object text) {
        if (activity != null) {
            activity.setTextValue(tv, text);
        }
    }

    @Override
    public void showUserInfo(UserInfoBean data) {
        if (activity != null) {
            activity.showUserInfo(data);
        }
    }

    @Override
    public void showOtherLogin(OtherLoginBean bean, String playLoad) {
        if (activity != null) {
            activity.showOtherLogin(bean, playLoad);
        }
    }

    @Override
    public void showUploadFile(UploadFileBean buildSpace) {
        if (activity != null) {
            activity.showUploadFile(buildSpace);
        }
    }

    @Override
    public void showBaseData(BaseDataBean bean) {
        if (activity != null) {
            activity.showBaseData(bean);
        }
    }

    /**
     * Forwards to the host's getEmptyView with the adapter, title and index.
     */
    public void setAdapterData(BaseQuickAdapter adapter, String title, int index) {
        if (activity != null) {
            activity.getEmptyView(adapter, title, index);
        }
    }

    public void setRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        // Passes the layout to the host's finishRefreshing.
        if (activity != null) {
            activity.finishRefreshing(smartRefreshLayout);
        }
    }

    @Override
    public void showEmptyMessage(EmptyBean emptyBean, String messageString) {
        if (activity != null)
            activity.showEmptyMessage(emptyBean, messageString);
    }

    @Override
    public void showEmptyWithIndex(EmptyBean emptyBean, int indexStatus) {
        if (activity != null) {
            activity.showEmptyWithIndex(emptyBean, indexStatus);
        }
    }

    @Override
    public void showEmptyCode(EmptyBean emptyBean, int code) {
        if (activity != null) {
            activity.showEmptyCode(emptyBean, code);
        }
    }

    public CommonDialog createLoader(int action, int defaultCancel) {
        // Returns null when there is no BaseActivity host, so callers must check before using the
        // dialog.
        if (activity != null) {
            return activity.showConfirmDialog(action, defaultCancel);
        }
        return null;
    }

    @Override
    public void showQNToken(QNTokenBean baseDataBean) {
        if (activity != null) {
            activity.showQNToken(baseDataBean);
        }
    }

    @Override
    public void showCreateOrder(CreateOrderBean bean) {
        if (activity != null) {
            activity.showCreateOrder(bean);
        }
    }

    @Override
    public void showEmptyPage(EmptyBean bean) {
        if (activity != null) {
            activity.showEmptyPage(bean);
        }
    }

    @Override
    public void showSinglePage(SinglePageBean bean) {
        if (activity != null) {
            activity.showSinglePage(bean);
        }
    }

    @Override
    public void showPayOrder(PayOrderBean payOrderBean) {
        if (activity != null) {
            activity.showPayOrder(payOrderBean);
        }
    }
}
