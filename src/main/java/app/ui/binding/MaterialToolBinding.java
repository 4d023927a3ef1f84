/*
 * Binds a fragment layout made of a LinearLayout root, a confirm bar wrapped in
 * CommitDialogBinding, a RecyclerView and a SmartRefreshLayout. Callers inflate or bind an
 * existing view. bind checks the confirm bar first, then the list and refresh views, and throws
 * naming the first one that is absent.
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

public final class MaterialToolBinding implements BaseBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built from the view whose id is comfrim; if that view is missing, the reported name is
   * "comfrim", not confirmBar.
   */
  @NonNull
  public final CommitDialogBinding confirmBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public MaterialToolBinding(@NonNull LinearLayout rootView, @NonNull CommitDialogBinding confirmBar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.confirmBar = confirmBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the layout's own root is returned. The next branch adds it to
    // parent when requested, and parent must then not be null.
    View root = inflater.inflate(R.layout.fragment_material_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialToolBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "comfrim";
      View comfrim = rootView.findViewById(R.id.comfrim);
      if (comfrim == null) {
        break missingId;
      }
      // Created before the recycler and refresh lookups, so if either of those is missing, this
      // nested binding is discarded and the throw names that later view.
      CommitDialogBinding binding_confirmBar = CommitDialogBinding.bind(comfrim);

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

      // Only reached when all three lookups succeeded; a root that is not a LinearLayout still
      // fails the cast here.
      return new MaterialToolBinding((LinearLayout) rootView, binding_confirmBar, recyclerView,
          refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
