/*
 * Holds typed references to the views of the activity_group_manage layout, so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind finds each required child by id, wraps the comfirm and toolbar sub-layouts in their own
 * binding objects, and passes everything to the constructor. The fields are final and set once, so
 * a binding keeps the views it was built from for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGroupManageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This holds a binding for the sub-layout found under id comfirm, not the raw view, so its
     * inner views are reached through this object.
     */
    @NonNull
    public final CommitDialogBinding confirmView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    public ActivityGroupManageBinding(@NonNull LinearLayout rootView,
                                      @NonNull CommitDialogBinding confirmView,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull SmartRefreshLayout refreshLayout,
                                      @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.confirmView = confirmView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout parameters from
        // parent without adding it. The explicit addView below is what attaches the root when
        // asked.
        View root = inflater.inflate(R.layout.activity_group_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupManageBinding bind(@NonNull View rootView) {
        // Each step records the name reported if its view is missing.
        String missingId;
        // A failed lookup breaks out of this labelled block, skips the return and reaches the
        // throw with the name of the first absent view. For example, if recyclerView is found but
        // refreshLayout is not, the message ends in refreshLayout and toolbar is never searched.
        missingId:
        {
            missingId = "comfirm";
            View confirmView = rootView.findViewById(R.id.comfirm);
            if (confirmView == null) {
                break missingId;
            }
            CommitDialogBinding binding_confirmView = CommitDialogBinding.bind(confirmView);

            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "refreshLayout";
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            missingId = "toolbar";
            View toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // The cast requires the layout's outermost view to be a LinearLayout; any other root
            // type fails here with ClassCastException.
            return new ActivityGroupManageBinding((LinearLayout) rootView, binding_confirmView,
                    recyclerView, refreshLayout, binding_toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
