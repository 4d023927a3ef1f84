/*
 * Binds a layout whose LinearLayout root holds a RecyclerView, a SmartRefreshLayout and two
 * included sections, each wrapped in a nested binding. bind resolves the four ids in order and
 * builds the holder, or throws naming the first id it could not find.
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

public final class DataBankBinding implements BaseBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Built by SearchTopCommonBinding.bind from the view whose id is search_rl, so the field name
   * and the lookup name differ.
   */
  @NonNull
  public final SearchTopCommonBinding searchLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  public DataBankBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SearchTopCommonBinding searchLayout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the layout root, not the parent, comes back and can be
    // cast to LinearLayout in bind.
    View root = inflater.inflate(R.layout.activity_data_bank, parent, false);
    // Setting the flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataBankBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // A missing search section is reported as "searchRl", not as searchLayout, so log text
      // should be matched against this string.
      missingId = "searchRl";
      View searchRl = rootView.findViewById(R.id.search_rl);
      if (searchRl == null) {
        break missingId;
      }
      // The nested binding is built only after the null check succeeds. The toolbar lookup after
      // it still runs, so a missing toolbar throws after this object was created and discards it.
      SearchTopCommonBinding binding_searchLayout = SearchTopCommonBinding.bind(searchRl);

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new DataBankBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          binding_searchLayout, binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
