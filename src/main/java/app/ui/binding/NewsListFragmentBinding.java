/*
 * Holds the RecyclerView and its SmartRefreshLayout from the fragment_newslist layout, under a
 * LinearLayout root. inflate builds the tree, and bind resolves recyclerView and then
 * refreshLayout, throwing a NullPointerException that names the first one absent.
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

public final class NewsListFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public NewsListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns this layout's root; parent, if any, only provides the
    // layout params.
    View root = inflater.inflate(R.layout.fragment_newslist, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // DataBankDetailBinding uses the same id names; findViewById searches only the subtree of
      // rootView, so each binding resolves the views of its own tree.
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

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new NewsListFragmentBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
