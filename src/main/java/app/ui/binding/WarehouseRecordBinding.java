/*
 * Binds the layout fragment_warehouse_record, which has a LinearLayout root, a RecyclerView, a
 * SmartRefreshLayout and an included search bar. inflate builds the layout and calls bind. bind
 * finds the three children in order, wraps the search bar view in a SearchTopGroupMemberBinding,
 * and throws a NullPointerException naming the first one missing.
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

public final class WarehouseRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A nested binding built by SearchTopGroupMemberBinding.bind from the view under the search_rl
   * ID, so its type is a binding rather than a view.
   */
  @NonNull
  public final SearchTopGroupMemberBinding searchBar;

  public WarehouseRecordBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SearchTopGroupMemberBinding searchBar) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
  }

  @NonNull
  public static WarehouseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is separate and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_warehouse_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WarehouseRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view breaks out with that name.
    String missingName;
    missingId: {
      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingName = "refreshLayout";
      // The explicit cast has the same effect as the implicit one in the other lookups: a view of
      // another type under this ID throws ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout)rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingName = "searchRl";
      // The field is named searchBar, but the lookup uses search_rl, and the error message reports
      // searchRl.
      View searchBar = rootView.findViewById(R.id.search_rl);
      if (searchBar == null) {
        break missingId;
      }
      // Runs only after the null check, so SearchTopGroupMemberBinding.bind never receives null.
      SearchTopGroupMemberBinding binding_searchBar = SearchTopGroupMemberBinding.bind(searchBar);

      // The root cast requires fragment_warehouse_record's top element to be a LinearLayout.
      return new WarehouseRecordBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          binding_searchBar);
    }
    // For example, if the recycler view is present but refreshLayout is not, the message is
    // "Missing required view with ID: refreshLayout", and search_rl is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
