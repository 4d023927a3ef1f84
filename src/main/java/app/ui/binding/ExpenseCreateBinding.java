/*
 * Binds the activity_expense_create layout to typed fields: name, money and content inputs with
 * their labels, a project name icon and label, a divider, a RecyclerView, and nested bindings for
 * the confirm button and the toolbar. inflate and inflateWithParent inflate the layout and pass
 * its root to bind, which can also be used on a root inflated elsewhere. bind checks the twelve
 * child views one after another and stops at the first missing one with a NullPointerException
 * naming it. As a result, a returned instance never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

/**
 * activity_expense_create布局的绑定类
 */
public final class ExpenseCreateBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * 确认按钮(include布局)
     */
    @NonNull
    public final CommitDialogBinding confirmButton;
    /**
     * 输入框(内容)
     */
    @NonNull
    public final EditText contentInput;
    /**
     * 内容提示
     */
    @NonNull
    public final TextView contentPointLabel;
    /**
     * 内容
     */
    @NonNull
    public final TextView contentLabel;
    /**
     * 分割线
     */
    @NonNull
    public final View contentDivider;
    /**
     * 输入框(金额)
     */
    @NonNull
    public final EditText moneyInput;
    /**
     * 输入框(名称)
     */
    @NonNull
    public final EditText nameInput;
    /**
     * 名称标题
     */
    @NonNull
    public final TextView nameTitleLabel;
    /**
     * 项目名称图标
     */
    @NonNull
    public final ImageView projectNameIcon;
    /**
     * 项目名称
     */
    @NonNull
    public final TextView projectNameLabel;
    /**
     * 列表
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * 标题栏(include布局)
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Stores the given references as they are, with no lookup or null check of its own; bind is
     * the path that finds them all under one activity_expense_create root before calling this.
     */
    public ExpenseCreateBinding(
            @NonNull final LinearLayout rootLayout, @NonNull final CommitDialogBinding confirmButton,
            @NonNull final EditText contentInput, @NonNull final TextView contentPointLabel,
            @NonNull final TextView contentLabel, @NonNull final View contentDivider,
            @NonNull final EditText moneyInput, @NonNull final EditText nameInput,
            @NonNull final TextView nameTitleLabel, @NonNull final ImageView projectNameIcon,
            @NonNull final TextView projectNameLabel, @NonNull final RecyclerView recyclerView,
            @NonNull final ToolbarBinding toolbar) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.contentInput = contentInput;
        this.contentPointLabel = contentPointLabel;
        this.contentLabel = contentLabel;
        this.contentDivider = contentDivider;
        this.moneyInput = moneyInput;
        this.nameInput = nameInput;
        this.nameTitleLabel = nameTitleLabel;
        this.projectNameIcon = projectNameIcon;
        this.projectNameLabel = projectNameLabel;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * 载入layout资源创建ExpenseCreateBinding
     */
    @NonNull
    public static ExpenseCreateBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root has no
        // parent and no layout params derived from one.
        return ExpenseCreateBinding.inflateWithParent(inflater, null, false);
    }

    /**
     * 带父类布局载入layout资源创建ExpenseCreateBinding
     */
    @NonNull
    public static ExpenseCreateBinding inflateWithParent(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Passing the parent lets the inflater derive layout params from it, while the false flag
        // keeps it from attaching; attaching happens only in the branch below.
        final View root = inflater.inflate(R.layout.activity_expense_create, parent, false);
        // Only when attachToParent is true is the root added to parent; the binding is built from
        // the same root either way.
        if (attachToParent) {
            parent.addView(root);
        }

        return ExpenseCreateBinding.bind(root);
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
    public static ExpenseCreateBinding bind(@NonNull final View rootView) {
        // 控件名
        String missingId;

        // 控件: 确认按钮
        final View comfrimView = rootView.findViewById(R.id.comfrim);
        // Each lookup first records its name here, so the final throw reports the one that failed;
        // if comfrim and content_et are found but content_point_tv is not, the message reads
        // Missing required view with ID: contentPointTv.
        missingId = "comfrim";
        if (comfrimView != null) {
            // The confirm button is a nested layout, so the found view is wrapped in its own
            // CommitDialogBinding straight away; this happens before the remaining lookups, so a
            // later missing view discards it.
            final CommitDialogBinding confirmButton = CommitDialogBinding.bind(comfrimView);
            // 控件: 输入框(内容)
            final EditText contentInput = rootView.findViewById(R.id.content_et);
            missingId = "contentEt";
            if (contentInput != null) {
                // 控件: 内容提示
                final TextView contentPointLabel = rootView.findViewById(R.id.content_point_tv);
                missingId = "contentPointTv";
                if (contentPointLabel != null) {
                    // 控件: 内容
                    final TextView contentLabel = rootView.findViewById(R.id.content_tv);
                    missingId = "contentTv";
                    if (contentLabel != null) {
                        // 控件: 分割线
                        final View contentDivider = rootView.findViewById(R.id.content_v);
                        missingId = "contentV";
                        if (contentDivider != null) {
                            // 控件: 输入框(金额)
                            final EditText moneyInput = rootView.findViewById(R.id.money_et);
                            missingId = "moneyEt";
                            if (moneyInput != null) {
                                // 控件: 输入框(名称)
                                final EditText nameInput = rootView.findViewById(R.id.name_et);
                                missingId = "nameEt";
                                if (nameInput != null) {
                                    // 控件: 名称标题
                                    final TextView nameTitleLabel =
                                            rootView.findViewById(R.id.nameTitle_tv);
                                    missingId = "nameTitleTv";
                                    if (nameTitleLabel != null) {
                                        // 控件: 项目名称图标
                                        final ImageView projectNameIcon =
                                                rootView.findViewById(R.id.projectName_iv);
                                        missingId = "projectNameIv";
                                        if (projectNameIcon != null) {
                                            // 控件: 项目名称
                                            final TextView projectNameLabel =
                                                    rootView.findViewById(R.id.projectName_tv);
                                            missingId = "projectNameTv";
                                            if (projectNameLabel != null) {
                                                // 控件: 列表
                                                final RecyclerView recyclerView =
                                                        rootView.findViewById(R.id.recyclerView);
                                                missingId = "recyclerView";
                                                if (recyclerView != null) {
                                                    // 控件: 标题栏
                                                    final View toolbarView =
                                                            rootView.findViewById(R.id.toolbar);
                                                    missingId = "toolbar";
                                                    if (toolbarView != null) {
                                                        // The toolbar is also a nested layout and is wrapped
                                                        // through ToolbarBinding.bind; it is the last
                                                        // lookup, so reaching here means every earlier view
                                                        // was found.
                                                        final ToolbarBinding toolbar =
                                                                ToolbarBinding.bind(toolbarView);

                                                        // Arguments follow the constructor's parameter
                                                        // order; the root cast throws ClassCastException if
                                                        // the layout root is not a LinearLayout.
                                                        return new ExpenseCreateBinding(
                                                                (LinearLayout) rootView,
                                                                confirmButton, contentInput,
                                                                contentPointLabel, contentLabel,
                                                                contentDivider, moneyInput,
                                                                nameInput, nameTitleLabel,
                                                                projectNameIcon, projectNameLabel,
                                                                recyclerView, toolbar);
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
        }

        // Reached only when some lookup returned null; missingId then holds the name assigned just
        // before that failing check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
