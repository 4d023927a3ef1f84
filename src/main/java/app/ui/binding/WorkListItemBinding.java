/*
 * Binds the work_list_item layout: a RelativeLayout row with title, status, task and describe
 * texts, agree and refuse texts, a LinearLayout, a RelativeLayout container, a plain view, and a
 * nested WorkDetailMsgBinding for the included task_detail_msg view. inflate produces the view
 * tree and hands it to bind, which looks up the ten ids in a fixed order. The first missing id
 * ends binding with a NullPointerException naming it; otherwise the constructor receives every
 * reference.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import core.binding.BaseBinding;

public final class WorkListItemBinding implements BaseBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView agreeTv;

    @NonNull
    public final LinearLayout buttonLl;

    @NonNull
    public final TextView describeTv;

    @NonNull
    public final TextView refuseTv;

    @NonNull
    public final TextView statusTv;

    /**
     * Nested binding for the included task_detail_msg view, built by WorkDetailMsgBinding.bind
     * during bind.
     */
    @NonNull
    public final WorkDetailMsgBinding taskDetailMsg;

    @NonNull
    public final TextView taskTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final RelativeLayout totalRl;

    /**
     * A bare View found by the id view; bind checks only that it exists.
     */
    @NonNull
    public final View view;

    /**
     * Takes the references as given; it performs no lookups or null checks.
     */
    public WorkListItemBinding(@NonNull RelativeLayout root, @NonNull TextView agreeTv,
            @NonNull LinearLayout buttonLl, @NonNull TextView describeTv,
            @NonNull TextView refuseTv, @NonNull TextView statusTv,
            @NonNull WorkDetailMsgBinding taskDetailMsg, @NonNull TextView taskTv,
            @NonNull TextView titleTv, @NonNull RelativeLayout totalRl, @NonNull View view) {
        this.root = root;
        this.agreeTv = agreeTv;
        this.buttonLl = buttonLl;
        this.describeTv = describeTv;
        this.refuseTv = refuseTv;
        this.statusTv = statusTv;
        this.taskDetailMsg = taskDetailMsg;
        this.taskTv = taskTv;
        this.titleTv = titleTv;
        this.totalRl = totalRl;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static WorkListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; with attachToParent set, the parent
        // must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.work_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its view name first, so a failed lookup reports which view is missing.
        String missingId;
        // Lookup order follows the field order, so for a layout missing both refuse_tv and
        // total_rl the message names refuseTv.
        missingId: {
            missingId = "agreeTv";
            TextView agreeTv = rootView.findViewById(R.id.agree_tv);
            if (agreeTv == null) {
                break missingId;
            }

            missingId = "buttonLl";
            LinearLayout buttonLl = rootView.findViewById(R.id.button_ll);
            if (buttonLl == null) {
                break missingId;
            }

            missingId = "describeTv";
            TextView describeTv = rootView.findViewById(R.id.describe_tv);
            if (describeTv == null) {
                break missingId;
            }

            missingId = "refuseTv";
            TextView refuseTv = rootView.findViewById(R.id.refuse_tv);
            if (refuseTv == null) {
                break missingId;
            }

            missingId = "statusTv";
            TextView statusTv = rootView.findViewById(R.id.status_tv);
            if (statusTv == null) {
                break missingId;
            }

            missingId = "taskDetailMsg";
            View taskDetailMsg = rootView.findViewById(R.id.task_detail_msg);
            if (taskDetailMsg == null) {
                break missingId;
            }
            // This nested bind runs as soon as task_detail_msg is found, before task_tv, title_tv,
            // total_rl and view are checked.
            WorkDetailMsgBinding binding_taskDetailMsg = WorkDetailMsgBinding.bind(taskDetailMsg);

            missingId = "taskTv";
            TextView taskTv = rootView.findViewById(R.id.task_tv);
            if (taskTv == null) {
                break missingId;
            }

            missingId = "titleTv";
            TextView titleTv = rootView.findViewById(R.id.title_tv);
            if (titleTv == null) {
                break missingId;
            }

            missingId = "totalRl";
            RelativeLayout totalRl = rootView.findViewById(R.id.total_rl);
            if (totalRl == null) {
                break missingId;
            }

            missingId = "view";
            View view = rootView.findViewById(R.id.view);
            if (view == null) {
                break missingId;
            }

            // Runs only after all ten lookups succeed; the cast needs rootView to be a
            // RelativeLayout, or ClassCastException is thrown.
            return new WorkListItemBinding((RelativeLayout) rootView, agreeTv, buttonLl, describeTv,
                    refuseTv, statusTv, binding_taskDetailMsg, taskTv, titleTv, totalRl, view);
        }
        // Example: if only the view id is absent, nine lookups pass, missingId is view and the
        // message reads Missing required view with ID: view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
