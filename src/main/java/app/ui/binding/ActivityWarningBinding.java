/*
 * Binds the activity_warning layout: a LinearLayout root with a RecyclerView, a SmartRefreshLayout
 * and an included toolbar. The inflate overloads create the tree and call bind. bind checks the
 * three IDs in order and wraps the toolbar with ToolbarBinding. The first absent ID ends the bind
 * with a NullPointerException, so a partial binding is never returned.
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

public final class ActivityWarningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  public ActivityWarningBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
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
  public static ActivityWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; the inflater itself never attaches, so that the
   * inflated root can be returned and bound.
   */
  @NonNull
  public static ActivityWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarningBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run recyclerView, refreshLayout, then toolbar; when several are absent, this order
      // decides which name is reported.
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
      // The nested bind runs only after the null check, and only after both list views were found.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityWarningBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          toolbarBinding);
    }
    // For example, a layout lacking the toolbar ID yields "Missing required view with ID:
    // toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
