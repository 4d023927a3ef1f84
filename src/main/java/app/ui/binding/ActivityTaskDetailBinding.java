/*
 * Wraps activity_task_detail, whose CustomLinearLayout root holds two included layouts, bound as
 * CommitDialogBinding and ToolbarBinding, plus a RecyclerView and a SmartRefreshLayout. Both
 * inflate overloads lead into bind. bind resolves the children in a fixed order: the comfirm
 * include, recyclerView, refreshLayout, then toolbar. It binds each include as soon as its view is
 * found and throws NullPointerException with the first absent name. Only when all four are found
 * is the holder built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.obmetia.architect.common.CustomLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import core.binding.BaseBinding;

/**
 * Holds the views of the activity_task_detail layout.
 */
public final class ActivityTaskDetailBinding implements BaseBinding {
  /**
   * The view passed to bind, cast to CustomLinearLayout, so the layout's top element must be that
   * class.
   */
  @NonNull
  public final CustomLinearLayout rootView;

  /**
   * Binding of the included layout with an ID.
   */
  @NonNull
  public final CommitDialogBinding confirm;

  /**
   * The view with an ID.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view with an ID.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Binding of the included layout with an ID.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityTaskDetailBinding(@NonNull CustomLinearLayout rootView,
      @NonNull CommitDialogBinding confirm, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the corresponding layout.
   *
   */
  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the corresponding layout.
   *
   */
  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the corresponding layout.
   *
   */
  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      // The reported name is "comfirm", matching the R.id used, while the field that receives the
      // result is confirm; a search for this message should use the ID spelling.
      missingId = "comfirm";
      View comfirm = rootView.findViewById(R.id.comfirm);
      if (comfirm == null) {
        break missingId;
      }
      // This runs before recyclerView is checked, so CommitDialogBinding.bind is called, and any
      // exception it raises surfaces, even when later views are also absent.
      CommitDialogBinding binding_confirm = CommitDialogBinding.bind(comfirm);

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

      return new ActivityTaskDetailBinding((CustomLinearLayout) rootView, binding_confirm,
          recyclerView, refreshLayout, binding_toolbar);
    }
    // E.g. a root with comfirm and recyclerView but no refreshLayout gives "Missing required view
    // with ID: refreshLayout", and the toolbar lookup is skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
