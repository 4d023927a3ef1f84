/*
 * Binds the activity_setting layout: cache, exit and version labels, row layouts for password
 * change, cache clearing, declaration, personal info, service, unregistering and updating, and a
 * nested toolbar binding under a LinearLayout root. inflate and inflateWithParent inflate the
 * layout and pass its root to bind, which also accepts a root inflated elsewhere. bind resolves
 * the eleven child views in a fixed order and throws NullPointerException naming the first one it
 * cannot find. A returned instance therefore never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

/**
 * activity_setting布局的绑定类
 */
public final class SettingBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * 缓存数值
     */
    @NonNull
    public final TextView cacheLabel;
    /**
     * 修改密码
     */
    @NonNull
    public final LinearLayout changePasswordLayout;
    /**
     * 清除缓存一行
     */
    @NonNull
    public final LinearLayout clearCacheLayout;
    /**
     * 声明
     */
    @NonNull
    public final LinearLayout declareLayout;
    /**
     * 退出
     */
    @NonNull
    public final TextView exitLabel;
    /**
     * 个人信息
     */
    @NonNull
    public final LinearLayout personLayout;
    /**
     * 服务
     */
    @NonNull
    public final LinearLayout serveLayout;
    /**
     * 标题栏(include布局)
     */
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * 注销账号
     */
    @NonNull
    public final LinearLayout unregisterLayout;
    /**
     * 更新
     */
    @NonNull
    public final LinearLayout updateLayout;
    /**
     * 版本
     */
    @NonNull
    public final TextView versionLabel;

    /**
     * Assigns the references in parameter order with no checks; bind fills them after finding each
     * view under the root.
     */
    public SettingBinding(
            @NonNull final LinearLayout rootLayout, @NonNull final TextView cacheLabel,
            @NonNull final LinearLayout changePasswordLayout,
            @NonNull final LinearLayout clearCacheLayout, @NonNull final LinearLayout declareLayout,
            @NonNull final TextView exitLabel, @NonNull final LinearLayout personLayout,
            @NonNull final LinearLayout serveLayout, @NonNull final ToolbarBinding toolbar,
            @NonNull final LinearLayout unregisterLayout, @NonNull final LinearLayout updateLayout,
            @NonNull final TextView versionLabel) {
        this.rootLayout = rootLayout;
        this.cacheLabel = cacheLabel;
        this.changePasswordLayout = changePasswordLayout;
        this.clearCacheLayout = clearCacheLayout;
        this.declareLayout = declareLayout;
        this.exitLabel = exitLabel;
        this.personLayout = personLayout;
        this.serveLayout = serveLayout;
        this.toolbar = toolbar;
        this.unregisterLayout = unregisterLayout;
        this.updateLayout = updateLayout;
        this.versionLabel = versionLabel;
    }

    /**
     * 载入layout资源创建SettingBinding
     */
    @NonNull
    public static SettingBinding inflate(@NonNull final LayoutInflater inflater) {
        // A null parent and false yield a detached root without parent-derived layout params.
        return SettingBinding.inflateWithParent(inflater, null, false);
    }

    /**
     * 带父类布局载入layout资源创建SettingBinding
     */
    @NonNull
    public static SettingBinding inflateWithParent(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Passing the parent lets the inflater generate layout params from it; adding the root to
        // it happens only in the branch below.
        final View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // Only a true attachToParent attaches the root; the binding is built from it either way.
        if (attachToParent) {
            parent.addView(root);
        }

        return SettingBinding.bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that bind received and cast to LinearLayout.
        return rootLayout;
    }

    /**
     * 利用根布局view对控件进行关联
     */
    @NonNull
    public static SettingBinding bind(@NonNull final View rootView) {
        // 控件名
        String missingId;

        // 控件: 缓存数值
        final TextView cacheLabel = rootView.findViewById(R.id.cache_tv);
        // Each name is stored before its check so the final throw can report it; with cache_tv
        // through serve_ll found but no toolbar, the message ends in toolbar.
        missingId = "cacheTv";
        if (cacheLabel != null) {
            // 控件: 修改密码
            final LinearLayout personalPasswordLayout = rootView.findViewById(R.id.changePs_ll);
            missingId = "changePsLl";
            if (personalPasswordLayout != null) {
                // 控件: 清除缓存一行
                final LinearLayout clearCacheLayout = rootView.findViewById(R.id.clearCache_ll);
                missingId = "clearCacheLl";
                if (clearCacheLayout != null) {
                    // 控件: 声明
                    final LinearLayout declareLayout = rootView.findViewById(R.id.declare_ll);
                    missingId = "declareLl";
                    if (declareLayout != null) {
                        // 控件: 退出
                        final TextView exitLabel = rootView.findViewById(R.id.exit_tv);
                        missingId = "exitTv";
                        if (exitLabel != null) {
                            // 控件: 个人信息
                            final LinearLayout personLayout = rootView.findViewById(R.id.person_ll);
                            missingId = "personLl";
                            if (personLayout != null) {
                                // 控件: 服务
                                final LinearLayout serveLayout = rootView.findViewById(R.id.serve_ll);
                                missingId = "serveLl";
                                if (serveLayout != null) {
                                    // 控件: 标题栏
                                    final View toolbarView = rootView.findViewById(R.id.toolbar);
                                    missingId = "toolbar";
                                    if (toolbarView != null) {
                                        // The toolbar is bound mid-sequence, before the
                                        // unregister, update and version lookups; if any of those
                                        // is missing, this ToolbarBinding is discarded with the
                                        // thrown exception.
                                        final ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

                                        // 控件: 注销账号
                                        final LinearLayout unregisterLayout = rootView.findViewById(R.id.unRegist_ll);
                                        missingId = "unRegistLl";
                                        if (unregisterLayout != null) {
                                            // 控件: 更新
                                            final LinearLayout updateLayout = rootView.findViewById(R.id.update_ll);
                                            missingId = "updateLl";
                                            if (updateLayout != null) {
                                                // 控件: 版本
                                                final TextView versionLabel = rootView.findViewById(R.id.version_tv);
                                                missingId = "versionTv";
                                                if (versionLabel != null) {

                                                    // The argument order must match the constructor's:
                                                    // personalPasswordLayout fills changePasswordLayout,
                                                    // and toolbar comes between serveLayout and
                                                    // unregisterLayout. The root cast throws
                                                    // ClassCastException if the root is not a
                                                    // LinearLayout.
                                                    return new SettingBinding(
                                                            (LinearLayout) rootView, cacheLabel,
                                                            personalPasswordLayout,
                                                            clearCacheLayout, declareLayout,
                                                            exitLabel, personLayout,
                                                            serveLayout, toolbar,
                                                            unregisterLayout, updateLayout,
                                                            versionLabel);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the eleven lookups returned null, with missingId naming that
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
