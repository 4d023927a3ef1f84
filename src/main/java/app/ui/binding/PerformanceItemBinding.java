/*
 * Binds the performance_item layout: a title, description, time and total labels with their detail
 * labels, a total RelativeLayout and a divider view under a RelativeLayout root. inflate and
 * inflateWithParent inflate the layout and hand its root to bind, which can also be given a root
 * inflated elsewhere. bind resolves the eight child views in a fixed order and throws
 * NullPointerException naming the first one missing, so no field of a returned instance is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

/**
 * performance_item布局的绑定类
 */
public final class PerformanceItemBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * 描述
     */
    @NonNull
    public final TextView describeLabel;
    /**
     * 时间详情
     */
    @NonNull
    public final TextView timeDetailLabel;
    /**
     * 时间
     */
    @NonNull
    public final TextView timeLabel;
    /**
     * 标题
     */
    @NonNull
    public final TextView titleLabel;
    /**
     * 合计详情
     */
    @NonNull
    public final TextView totalDetailLabel;
    /**
     * 合计布局
     */
    @NonNull
    public final RelativeLayout totalLayout;
    /**
     * 合计
     */
    @NonNull
    public final TextView totalLabel;
    /**
     * 分割线
     */
    @NonNull
    public final View divider;

    /**
     * Assigns the references without looking anything up; bind supplies them after confirming each
     * one exists under the root.
     */
    public PerformanceItemBinding(
            @NonNull final RelativeLayout rootLayout, @NonNull final TextView describeLabel,
            @NonNull final TextView timeDetailLabel, @NonNull final TextView timeLabel,
            @NonNull final TextView titleLabel, @NonNull final TextView totalDetailLabel,
            @NonNull final RelativeLayout totalLayout, @NonNull final TextView totalLabel,
            @NonNull final View divider) {
        this.rootLayout = rootLayout;
        this.describeLabel = describeLabel;
        this.timeDetailLabel = timeDetailLabel;
        this.timeLabel = timeLabel;
        this.titleLabel = titleLabel;
        this.totalDetailLabel = totalDetailLabel;
        this.totalLayout = totalLayout;
        this.totalLabel = totalLabel;
        this.divider = divider;
    }

    /**
     * 载入layout资源创建PerformanceItemBinding
     */
    @NonNull
    public static PerformanceItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // A null parent and false produce a root with no parent and no parent-derived layout
        // params.
        return PerformanceItemBinding.inflateWithParent(inflater, null, false);
    }

    /**
     * 带父类布局载入layout资源创建PerformanceItemBinding
     */
    @NonNull
    public static PerformanceItemBinding inflateWithParent(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The parent is passed so layout params can be generated from it, but attaching is
        // deferred to the explicit addView below.
        final View root = inflater.inflate(R.layout.performance_item, parent, false);
        // Only a true attachToParent adds the root to parent; the binding is built from the root
        // in both cases.
        if (attachToParent) {
            parent.addView(root);
        }

        return PerformanceItemBinding.bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view that bind received and cast to RelativeLayout.
        return rootLayout;
    }

    /**
     * 利用根布局view对控件进行关联
     */
    @NonNull
    public static PerformanceItemBinding bind(@NonNull final View rootView) {
        // 控件名
        String missingId;

        // 控件: 描述
        final TextView describeLabel = rootView.findViewById(R.id.describe_tv);
        // Each name is stored before its null check; if describe_tv, timeDetail_tv and time_tv are
        // found but title_tv is not, the message ends in titleTv.
        missingId = "describeTv";
        if (describeLabel != null) {
            // 控件: 时间详情
            final TextView timeDetailLabel = rootView.findViewById(R.id.timeDetail_tv);
            missingId = "timeDetailTv";
            if (timeDetailLabel != null) {
                // 控件: 时间
                final TextView timeLabel = rootView.findViewById(R.id.time_tv);
                missingId = "timeTv";
                if (timeLabel != null) {
                    // 控件: 标题
                    final TextView titleLabel = rootView.findViewById(R.id.title_tv);
                    missingId = "titleTv";
                    if (titleLabel != null) {
                        // 控件: 合计详情
                        final TextView totalDetailLabel = rootView.findViewById(R.id.totalDetail_tv);
                        missingId = "totalDetailTv";
                        if (totalDetailLabel != null) {
                            // 控件: 合计布局
                            final RelativeLayout totalLayout = rootView.findViewById(R.id.total_rl);
                            missingId = "totalRl";
                            if (totalLayout != null) {
                                // 控件: 合计
                                final TextView totalLabel = rootView.findViewById(R.id.total_tv);
                                missingId = "totalTv";
                                if (totalLabel != null) {
                                    // 控件: 分割线
                                    final View divider = rootView.findViewById(R.id.view);
                                    missingId = "view";
                                    if (divider != null) {

                                        // The root is cast to RelativeLayout, unlike the
                                        // LinearLayout roots of other bindings, so any other root
                                        // type throws ClassCastException.
                                        return new PerformanceItemBinding(
                                                (RelativeLayout) rootView, describeLabel,
                                                timeDetailLabel, timeLabel, titleLabel,
                                                totalDetailLabel, totalLayout, totalLabel, divider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; missingId then names the view whose check
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
