/*
 * Gives typed access to the task_detail_header layout: a content text, a line view, a nested
 * message sub-layout and a title text. inflate creates the layout and passes the root to bind.
 * bind looks up four ids, wraps the message sub-layout in its own binding, and builds the object.
 * The first missing id raises a NullPointerException naming it.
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

public final class TaskDetailHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final View lineV;

    /**
     * This holds a binding for the sub-layout under task_detail_msg, not the raw view, so its
     * contents are reached through this object.
     */
    @NonNull
    public final TaskDetailMsgBinding taskDetailMsg;

    @NonNull
    public final TextView titleTv;

    public TaskDetailHeaderBinding(@NonNull LinearLayout rootView,
                                   @NonNull TextView contentTv, @NonNull View lineV,
                                   @NonNull TaskDetailMsgBinding taskDetailMsg,
                                   @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.lineV = lineV;
        this.taskDetailMsg = taskDetailMsg;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates without a parent, so the root is neither attached nor given container
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; addView below performs any attachment.
        View root = inflater.inflate(R.layout.task_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskDetailHeaderBinding bind(@NonNull View rootView) {
        // Each step records the name reported if its view is missing.
        String missingId;
        // The lookups stop at the first gap. For example, a missing taskDetailMsg leaves missingId
        // at taskDetailMsg, and titleTv is never checked.
        missingId:
        {
            missingId = "contentTv";
            TextView contentTv = rootView.findViewById(R.id.content_tv);
            if (contentTv == null) {
                break missingId;
            }

            missingId = "lineV";
            View lineV = rootView.findViewById(R.id.line_v);
            if (lineV == null) {
                break missingId;
            }

            missingId = "taskDetailMsg";
            View taskDetailMsg = rootView.findViewById(R.id.task_detail_msg);
            if (taskDetailMsg == null) {
                break missingId;
            }
            // The nested binding is built before titleTv is searched, right after its own null
            // check.
            TaskDetailMsgBinding binding_taskDetailMsg = TaskDetailMsgBinding.bind(taskDetailMsg);

            missingId = "titleTv";
            TextView titleTv = rootView.findViewById(R.id.title_tv);
            if (titleTv == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other class throws ClassCastException
            // here.
            return new TaskDetailHeaderBinding((LinearLayout) rootView, contentTv, lineV,
                    binding_taskDetailMsg, titleTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
