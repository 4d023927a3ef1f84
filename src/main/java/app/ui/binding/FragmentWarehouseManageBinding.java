/*
 * Binds the fragment_warehouse_manage layout: a LinearLayout root containing a RecyclerView, a
 * SmartRefreshLayout and a toolbar view wrapped in its own ToolbarBinding. Construction normally
 * runs inflate, then bind, which checks the three children in order. bind stops at the first
 * missing one with a NullPointerException. Each field is final and set once in the constructor.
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

public final class FragmentWarehouseManageBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the binding made from the child with id toolbar rather than that View itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public FragmentWarehouseManageBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static FragmentWarehouseManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarehouseManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so it can be bound directly. Attachment is done by hand
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_warehouse_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarehouseManageBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported when its view is missing.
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
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens after the null check and before the success return. Anything
      // ToolbarBinding.bind throws therefore propagates out of this method uncaught.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentWarehouseManageBinding((LinearLayout) rootView, recyclerView,
          refreshLayout, binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
