/*
 * Gives typed access to the views inflated from R.layout.activity_purchases_detail; the class name
 * and the layout resource name differ. The root must be a LinearLayout. inflate builds the tree
 * and hands it to bind. bind finds recyclerView, refreshLayout and toolbar in that order, wraps
 * the toolbar include in a ToolbarBinding, and throws a NullPointerException naming the first one
 * missing.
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

public final class PurchasesDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  public PurchasesDetailBinding(@NonNull LinearLayout rootView,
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
  public static PurchasesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container layout params, and the root is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent provide layout params without adding the
    // view. Attaching is done below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_purchases_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasesDetailBinding bind(@NonNull View rootView) {
    // Each view's name is set before its lookup, so the exception names the first missing one.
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
      // The include is found as a plain View; only its root is null-checked here.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The views inside the include are resolved by ToolbarBinding.bind, and callers reach them
      // through the toolbar field.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Built only after all three lookups succeed. The cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new PurchasesDetailBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
