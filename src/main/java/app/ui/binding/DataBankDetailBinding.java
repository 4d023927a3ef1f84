/*
 * Binds the activity_data_bank_detail layout: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout and an included toolbar. bind resolves the recycler, the refresh layout and
 * the toolbar ids in that order. The toolbar view is handed to ToolbarBinding.bind, so the holder
 * exposes a nested binding instead of a raw view. Any absent id ends in a NullPointerException
 * naming it.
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

public final class DataBankDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A nested binding built from the view found under id toolbar, rather than that raw view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public DataBankDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ToolbarBinding toolbar) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DataBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; attaching is done by hand below
    // when asked for.
    View root = inflater.inflate(R.layout.activity_data_bank_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataBankDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      // Fetched as a plain View; it is wrapped by ToolbarBinding.bind only after this null check
      // passes, so a missing toolbar is reported as toolbar.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DataBankDetailBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
