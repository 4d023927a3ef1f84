/*
 * Binds the activity_wallet layout: a LinearLayout root with a RecyclerView, a SmartRefreshLayout
 * and an included toolbar. inflate inflates the layout and passes the root to bind. bind finds
 * recyclerView, refreshLayout and toolbar in that order, wraps the toolbar view in ToolbarBinding,
 * and builds the instance. The first missing id ends bind with a NullPointerException naming it.
 * The lookups match TaskListBinding; only the inflated layout differs.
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

public final class WalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the ToolbarBinding built over the toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public WalletBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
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
  public static WalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching returns the wallet root with layout parameters
    // from parent. The attach happens below only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Example: with recycler_view present but no refreshLayout id, the second check breaks and
      // the message ends "refreshLayout". The toolbar is then never looked up.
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
      // Reached only after the null check, so ToolbarBinding.bind always gets the found view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root cast runs after all lookups succeed and throws ClassCastException unless the root
      // is a LinearLayout.
      return new WalletBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
