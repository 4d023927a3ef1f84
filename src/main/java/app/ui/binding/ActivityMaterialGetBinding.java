/*
 * Binds the activity_material_get layout, whose LinearLayout root holds a RecyclerView, a
 * SmartRefreshLayout and two included sub-layouts. bind looks up four views by ID and wraps the
 * comfirm and toolbar views in their own binding classes. The inflate overloads feed a freshly
 * inflated root into bind. A missing ID aborts the whole bind with a NullPointerException that
 * names the first absent view.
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

import androidx.viewbinding.ViewBinding;

public final class ActivityMaterialGetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wraps the view found under the comfirm ID, so a missing view is reported as comfirm rather
   * than confirmBinding.
   */
  @NonNull
  public final CommitDialogBinding confirmBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  public ActivityMaterialGetBinding(@NonNull LinearLayout rootView,
      @NonNull CommitDialogBinding confirmBinding, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.confirmBinding = confirmBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the return value the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_material_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialGetBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Each included view is checked for null before its nested bind runs, so the nested bind
      // always receives a real view.
      View comfirm = rootView.findViewById(R.id.comfirm);
      if (comfirm == null) {
        missingId = "comfirm";
        break missingId;
      }
      // Runs before the later lookups, so an exception from the nested bind surfaces ahead of a
      // missing recyclerView or toolbar.
      CommitDialogBinding confirmBinding = CommitDialogBinding.bind(comfirm);

      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // The cast requires the layout's root to be a LinearLayout; both sub-bindings already exist
      // by this point.
      return new ActivityMaterialGetBinding((LinearLayout) rootView, confirmBinding, recyclerView,
          refreshLayout, toolbarBinding);
    }
    // For example, if only refreshLayout is absent, the message ends with refreshLayout, and the
    // nested binding already built for comfirm is discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
