/*
 * Wraps activity_join_list: a LinearLayout root holding a RecyclerView, a SmartRefreshLayout and
 * an included toolbar layout, which is exposed as its own ToolbarBinding. Every inflate call ends
 * in bind, which finds each child by ID in order. bind stops at the first absent child with a
 * NullPointerException naming it, and otherwise builds the holder. The toolbar view is found first
 * and only then passed to ToolbarBinding.bind, so the nested binding gets the root of the included
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import core.binding.BaseBinding;

/**
 * Holds the views of the activity_join_list layout.
 */
public final class ActivityJoinListBinding implements BaseBinding {
  /**
   * The view passed to bind, cast to LinearLayout; a root of any other type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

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

  public ActivityJoinListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ToolbarBinding toolbar) {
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

  /**
   * Inflates the corresponding layout.
   *
   */
  @NonNull
  public static ActivityJoinListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against, so
    // the caller decides how the root is sized when it places it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the corresponding layout.
   *
   */
  @NonNull
  public static ActivityJoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_join_list, parent, false);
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
  public static ActivityJoinListBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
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
      // This is kept as a plain View because only the included layout fixes its type;
      // ToolbarBinding.bind wraps it on the next step.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Nothing here catches an exception from ToolbarBinding.bind, so such an exception leaves
      // this method in place of the message below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityJoinListBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
