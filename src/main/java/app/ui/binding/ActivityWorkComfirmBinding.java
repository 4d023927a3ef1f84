/*
 * Binds the views of the activity_work_comfirm layout, whose root is a CustomLinearLayout, to
 * typed fields. inflate builds the tree and passes its root to bind. bind checks five required
 * children in a fixed order and returns a holder, or throws naming the first child not found. The
 * toolbar child is checked last and wrapped through ToolbarBinding.bind, so its own checks run
 * only after the other four views were found.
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
import com.obmetia.architect.common.CustomLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWorkComfirmBinding implements ViewBinding {
    /**
     * Typed as CustomLinearLayout, so getRoot returns that subtype and bind casts the root to it.
     */
    @NonNull
    public final CustomLinearLayout root;

    @NonNull

    public final LinearLayout bottomLl;

    @NonNull

    public final TextView commitTv;

    @NonNull

    public final RecyclerView recyclerView;

    @NonNull

    public final SmartRefreshLayout refreshLayout;

    @NonNull

    public final ToolbarBinding toolbar;

    public ActivityWorkComfirmBinding(@NonNull CustomLinearLayout root,
            @NonNull LinearLayout bottomLl, @NonNull TextView commitTv,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull ToolbarBinding toolbar) {
        this.root = root;
        this.bottomLl = bottomLl;
        this.commitTv = commitTv;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CustomLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityWorkComfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkComfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
       // With attachToParent false, parent only shapes the root's layout params. For example,
       // inflate(inflater) passes null, so the root comes back unattached.
       View root = inflater.inflate(R.layout.activity_work_comfirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWorkComfirmBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view.
        int id;
        String missingId;
        // Each lookup sets missingId first, so a break carries the name of the view just tried.
        // For example, if recyclerView is absent, bottomLl and commitTv succeed and the message
        // ends with "recyclerView".
        missingId: {
            id = R.id.bottom_ll;
            missingId = "bottomLl";
            LinearLayout bottomLl = rootView.findViewById(id);
            if (bottomLl == null) {
                break missingId;
            }

            id = R.id.commit_tv;
            missingId = "commitTv";
            TextView commitTv = rootView.findViewById(id);
            if (commitTv == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            missingId = "recyclerView";
            // findViewById infers RecyclerView here. A view with this id of another class fails
            // with ClassCastException instead of the missing-view message.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            missingId = "refreshLayout";
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            missingId = "toolbar";
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            return new ActivityWorkComfirmBinding((CustomLinearLayout) rootView, bottomLl,
                    commitTv, recyclerView, refreshLayout, binding_toolbar);
        }
        // Reached only through a break; the normal path returns inside the labeled block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
