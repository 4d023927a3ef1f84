/*
 * Holds typed references into the inflated activity_warehouse layout: a RecyclerView, a
 * SmartRefreshLayout, and two nested bindings for included subtrees. inflate creates the tree and
 * passes it to bind. bind returns an instance only when all four views are found and otherwise
 * throws NullPointerException naming the missing one.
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

public final class ActivityWarehouseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested CommitDialogBinding built from the subtree under R.id.comfirm, so its child views are
   * reached through this field.
   */
  @NonNull
  public final CommitDialogBinding comfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityWarehouseBinding(@NonNull LinearLayout rootView,
      @NonNull CommitDialogBinding comfirm, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.comfirm = comfirm;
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
  public static ActivityWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root; any attaching
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view turns out to be missing.
    String missingId;
    // Any failed lookup breaks to the throw; this order decides which name is reported when more
    // than one view is missing.
    missingId: {
      missingId = "comfirm";
      View comfirm = rootView.findViewById(R.id.comfirm);
      if (comfirm == null) {
        break missingId;
      }
      // Built only after the null check above, so CommitDialogBinding.bind never receives a null
      // view.
      CommitDialogBinding binding_comfirm = CommitDialogBinding.bind(comfirm);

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

      // A root other than LinearLayout fails this cast with ClassCastException.
      return new ActivityWarehouseBinding((LinearLayout) rootView, binding_comfirm, recyclerView,
          refreshLayout, binding_toolbar);
    }
    // For example, a layout missing R.id.refreshLayout gives "Missing required view with ID:
    // refreshLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
