/*
 * Binds the activity_select_project layout: a commit label, a RecyclerView, a SmartRefreshLayout,
 * and nested bindings for a search bar and a toolbar under a LinearLayout root. inflate and
 * inflateWithParent inflate the layout and pass its root to bind. bind resolves the five child
 * views in order, wrapping the two nested ones in their own binding classes. The first view that
 * cannot be found ends it with a NullPointerException naming that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * activity_select_project布局的绑定类
 */
public final class SelectProjectBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * 提交
     */
    @NonNull
    public final TextView commitButton;
    /**
     * 列表
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * 刷新
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * 搜索栏(include布局)
     */
    @NonNull
    public final SearchTopGroupMemberBinding searchBar;
    /**
     * 标题栏(include布局)
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Only stores the references; bind is the path that finds them all and ensures none is null.
     */
    public SelectProjectBinding(
            @NonNull final LinearLayout rootLayout, @NonNull final TextView commitButton,
            @NonNull final RecyclerView recyclerView, @NonNull final SmartRefreshLayout refreshLayout,
            @NonNull final SearchTopGroupMemberBinding searchBar, @NonNull final ToolbarBinding toolbar) {
        this.rootLayout = rootLayout;
        this.commitButton = commitButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchBar = searchBar;
        this.toolbar = toolbar;
    }

    /**
     * 载入layout资源创建SelectProjectBinding
     */
    @NonNull
    public static SelectProjectBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root is returned detached and without
        // parent-derived layout params.
        return SelectProjectBinding.inflateWithParent(inflater, null, false);
    }

    /**
     * 带父类布局载入layout资源创建SelectProjectBinding
     */
    @NonNull
    public static SelectProjectBinding inflateWithParent(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The parent is used only to derive layout params; attaching is decided by attachToParent
        // below.
        final View root = inflater.inflate(R.layout.activity_select_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return SelectProjectBinding.bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * 利用根布局view对控件进行关联
     */
    @NonNull
    public static SelectProjectBinding bind(@NonNull final View rootView) {
        // 控件名
        String missingId;

        // 控件: 提交
        final TextView commitButton = rootView.findViewById(R.id.commit_tv);
        // Set before each check so the exception reports the view that failed; if commit_tv and
        // recyclerView are found but refreshLayout is not, the message ends in refreshLayout.
        missingId = "commitTv";
        if (commitButton != null) {
            // 控件: 列表
            final RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            missingId = "recyclerView";
            if (recyclerView != null) {
                // 控件: 刷新
                final SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
                missingId = "refreshLayout";
                if (refreshLayout != null) {
                    // 控件: 搜索栏
                    final View searchBarView = rootView.findViewById(R.id.search_rl);
                    missingId = "searchRl";
                    if (searchBarView != null) {
                        // The search bar is a nested layout found under search_rl and wrapped in
                        // its own SearchTopGroupMemberBinding before the toolbar lookup; a missing
                        // toolbar then discards it.
                        final SearchTopGroupMemberBinding searchBar = SearchTopGroupMemberBinding.bind(searchBarView);
                        // 控件: 标题栏
                        final View toolbarView = rootView.findViewById(R.id.toolbar);
                        missingId = "toolbar";
                        if (toolbarView != null) {
                            // The toolbar view is likewise wrapped in ToolbarBinding, so its inner
                            // views are resolved there.
                            final ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

                            // The root must be a LinearLayout or this cast throws
                            // ClassCastException.
                            return new SelectProjectBinding(
                                    (LinearLayout) rootView, commitButton, recyclerView,
                                    refreshLayout, searchBar, toolbar);
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; missingId holds the name assigned just before
        // that check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
