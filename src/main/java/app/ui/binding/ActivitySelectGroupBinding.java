/*
 * Gives typed access to the views of R.layout.activity_select_group: a LinearLayout root holding a
 * text view, a list, a SmartRefreshLayout and two included layouts. inflate creates the view tree
 * and passes it to bind. bind resolves five IDs in a fixed order, wraps the search_rl and toolbar
 * includes in SearchTopGroupMemberBinding and ToolbarBinding, and throws a NullPointerException
 * naming the first one that is absent. The resulting object holds nothing beyond these final
 * references.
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

public final class ActivitySelectGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SearchTopGroupMemberBinding searchRl;

  @NonNull
  public final ToolbarBinding toolbar;

  public ActivitySelectGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commitTv, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SearchTopGroupMemberBinding searchRl,
      @NonNull ToolbarBinding toolbar) {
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
  public static ActivitySelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. Attaching happens on the
    // next lines, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_select_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupBinding bind(@NonNull View rootView) {
    // Each view's name is set before its lookup, so the exception names the first missing one.
    String missingId;
    missingId: {
      missingId = "commitTv";
      // Field names differ from resource IDs here: commitTv is found by R.id.commit_tv. The
      // exception message uses the field name, not the ID.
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
      // Only the include's root is null-checked here; the views inside it are resolved by
      // SearchTopGroupMemberBinding.bind.
      SearchTopGroupMemberBinding binding_searchRl = SearchTopGroupMemberBinding.bind(searchRl);

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Every lookup has succeeded at this point. The cast throws ClassCastException if the root
      // passed to bind is not a LinearLayout.
      return new ActivitySelectGroupBinding((LinearLayout) rootView, commitTv, recyclerView,
          refreshLayout, binding_searchRl, binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
