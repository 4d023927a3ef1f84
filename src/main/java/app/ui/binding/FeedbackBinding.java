/*
 * Binds the activity_feedback layout: a commit label, content and phone inputs, the layout around
 * the phone input, a RecyclerView and a nested toolbar binding under a LinearLayout root. inflate
 * and inflateWithParent inflate the layout and pass its root to bind, which resolves the six child
 * views in order. The first one not found ends the lookup with a NullPointerException that names
 * it, so a built instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

/**
 * activity_feedback布局的绑定类
 */
public final class FeedbackBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * 确认提交
     */
    @NonNull
    public final TextView commitButton;
    /**
     * 输入框-反馈内容
     */
    @NonNull
    public final EditText contentInput;
    /**
     * 输入框-联系方式
     */
    @NonNull
    public final EditText phoneInput;
    /**
     * 联系方式的布局
     */
    @NonNull
    public final LinearLayout phoneLayout;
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
     * Only assigns the given references; bind is what finds them and guarantees none is null.
     */
    public FeedbackBinding(
            @NonNull final LinearLayout rootLayout, @NonNull final TextView commitButton,
            @NonNull final EditText contentInput, @NonNull final EditText phoneInput,
            @NonNull final LinearLayout phoneLayout, @NonNull final RecyclerView recyclerView,
            @NonNull final ToolbarBinding toolbar) {
        this.rootLayout = rootLayout;
        this.commitButton = commitButton;
        this.contentInput = contentInput;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * 载入layout资源创建FeedbackBinding
     */
    @NonNull
    public static FeedbackBinding inflate(@NonNull final LayoutInflater inflater) {
        // Uses a null parent and no attaching, giving a detached root without parent-derived
        // layout params.
        return FeedbackBinding.inflateWithParent(inflater, null, false);
    }

    /**
     * 带父类布局载入layout资源创建FeedbackBinding
     */
    @NonNull
    public static FeedbackBinding inflateWithParent(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The parent is used only for layout params here; whether the root is added depends solely
        // on attachToParent below.
        final View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return FeedbackBinding.bind(root);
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
    public static FeedbackBinding bind(@NonNull final View rootView) {
        // 控件名
        String missingId;

        // 控件: 确认提交
        final TextView commitButton = rootView.findViewById(R.id.commit_tv);
        // Set before each check so the exception names the view that failed; with commit_tv and
        // content_et present but phone_et absent, the message ends in phoneEt.
        missingId = "commitTv";
        if (commitButton != null) {
            // 控件: 输入框-反馈内容
            final EditText contentInput = rootView.findViewById(R.id.content_et);
            missingId = "contentEt";
            if (contentInput != null) {
                // 控件: 输入框-联系方式
                final EditText phoneInput = rootView.findViewById(R.id.phone_et);
                missingId = "phoneEt";
                if (phoneInput != null) {
                    // 控件: 联系方式的布局
                    final LinearLayout phoneLayout = rootView.findViewById(R.id.phone_ll);
                    missingId = "phoneLl";
                    if (phoneLayout != null) {
                        // 控件: 列表
                        final RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
                        missingId = "recyclerView";
                        if (recyclerView != null) {
                            // 控件: 标题栏
                            final View toolbarView = rootView.findViewById(R.id.toolbar);
                            missingId = "toolbar";
                            if (toolbarView != null) {
                                // The toolbar view is wrapped in its own ToolbarBinding, so its
                                // inner views are resolved there rather than in this class.
                                final ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

                                // The root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                return new FeedbackBinding(
                                        (LinearLayout) rootView, commitButton,
                                        contentInput, phoneInput, phoneLayout,
                                        recyclerView, toolbar);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the six lookups returned null, with missingId holding that
        // view's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
