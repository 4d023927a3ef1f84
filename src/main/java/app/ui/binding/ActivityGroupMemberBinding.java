/*
 * Gives typed access to the views of the activity_group_member layout: a commit text, a list
 * inside a refresh container, a search header and a toolbar. inflate creates the layout and
 * delegates to bind, which checks five ids in a fixed order. bind builds nested binding objects
 * for the search header and toolbar before calling the constructor. The first id that cannot be
 * found ends the search and raises a NullPointerException naming it, so a returned binding has
 * every field set.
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

public final class ActivityGroupMemberBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView commitTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * This wraps the view found under search_rl in its own binding; the header's inner views are
     * read through it.
     */
    @NonNull
    public final SearchTopGroupMemberBinding searchRl;

    @NonNull
    public final ToolbarBinding toolbar;

    public ActivityGroupMemberBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView commitTv, @NonNull RecyclerView recyclerView,
                                      @NonNull SmartRefreshLayout refreshLayout,
                                      @NonNull SearchTopGroupMemberBinding searchRl, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.commitTv = commitTv;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchRl = searchRl;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given container-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only to derive layout parameters; the addView call below
        // attaches the root when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_group_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupMemberBinding bind(@NonNull View rootView) {
        // Each step records the name reported if its view is missing.
        String missingId;
        // The order matters for the error text. With both searchRl and toolbar absent, the break
        // at searchRl comes first, so the message names searchRl and the toolbar lookup never
        // runs.
        missingId:
        {
            missingId = "commitTv";
            TextView commitTv = rootView.findViewById(R.id.commit_tv);
            if (commitTv == null) {
                break missingId;
            }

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

            missingId = "searchRl";
            View searchRl = rootView.findViewById(R.id.search_rl);
            if (searchRl == null) {
                break missingId;
            }
            // The header is bound right after its null check, so its nested binding exists before
            // the toolbar is searched.
            SearchTopGroupMemberBinding binding_searchRl = SearchTopGroupMemberBinding.bind(searchRl);

            missingId = "toolbar";
            View toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // The cast needs a LinearLayout root; any other type throws ClassCastException instead
            // of the missing-view error.
            return new ActivityGroupMemberBinding((LinearLayout) rootView, commitTv, recyclerView,
                    refreshLayout, binding_searchRl, binding_toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
