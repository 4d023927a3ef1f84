/*
 * Binds the activity_task_list layout: a LinearLayout root with a RecyclerView, a
 * SmartRefreshLayout and an included toolbar. inflate inflates the layout and passes the root to
 * bind. bind finds recyclerView, refreshLayout and toolbar in that order, wraps the toolbar view
 * in ToolbarBinding, and builds the instance. The first missing id ends bind with a
 * NullPointerException naming it.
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

public final class TaskListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the ToolbarBinding built over the toolbar view, not the view itself; the toolbar's
   * children are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public TaskListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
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
  public static TaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root with parent-derived
    // layout parameters. Attaching happens below only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      // A view with id refreshLayout that is not a SmartRefreshLayout fails with
      // ClassCastException at this assignment rather than through the missingId path.
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after the null check, so ToolbarBinding.bind is never handed a missing
      // toolbar.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // All three lookups succeeded; the cast requires the root to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new TaskListBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
