/*
 * Gives typed, non-null access to the views of R.layout.activity_expense, whose root must be a
 * LinearLayout. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * four child views by ID, wraps the two included layouts, comfrim and toolbar, in their own
 * binding classes, and throws a NullPointerException naming the first view it cannot find. Callers
 * keep the returned object and reach views through its final fields instead of repeating lookups.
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

public final class ActivityExpenseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding for the included layout with ID comfrim, built by CommitDialogBinding.bind, so its
   * children are reached through this object rather than through a plain View.
   */
  @NonNull
  public final CommitDialogBinding comfrim;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityExpenseBinding(@NonNull LinearLayout rootView,
      @NonNull CommitDialogBinding comfrim, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.comfrim = comfrim;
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
  public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params
    // without adding the view. Attaching is done separately below, so attachToParent set to true
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseBinding bind(@NonNull View rootView) {
    // Each view's name is set before its lookup, so the exception names the first missing one.
    String missingId;
    missingId: {
      missingId = "comfrim";
      View comfrim = rootView.findViewById(R.id.comfrim);
      if (comfrim == null) {
        break missingId;
      }
      // Only the include's root is checked here; its children are resolved by
      // CommitDialogBinding.bind.
      CommitDialogBinding binding_comfrim = CommitDialogBinding.bind(comfrim);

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

      // This is reached only after every lookup succeeded, so all fields get non-null views. The
      // cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityExpenseBinding((LinearLayout) rootView, binding_comfrim, recyclerView,
          refreshLayout, binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
