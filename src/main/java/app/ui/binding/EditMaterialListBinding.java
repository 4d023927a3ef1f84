/*
 * Binds the material list editing screen. Its CustomLinearLayout root holds a RecyclerView, a
 * SmartRefreshLayout and two included layouts, the comfirm section and the toolbar, each wrapped
 * in its own nested binding. bind resolves them in the order comfirm, recyclerView, refreshLayout,
 * toolbar. It throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;
import com.obmetia.architect.common.CustomLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EditMaterialListBinding implements ViewBinding {
  @NonNull
  public final CustomLinearLayout rootView;

  /**
   * Nested CommitDialogBinding built from the view with ID comfirm.
   */
  @NonNull
  public final CommitDialogBinding comfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  public EditMaterialListBinding(@NonNull CustomLinearLayout rootView,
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
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. attachToParent true with a null
    // parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_edit_material_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMaterialListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.comfirm;
      View comfirm = rootView.findViewById(id);
      if (comfirm == null) {
        missingId = "comfirm";
        break missingId;
      }
      // This nested bind runs before recyclerView is even looked up. An error inside the included
      // layout therefore surfaces ahead of any check on the views that follow.
      CommitDialogBinding binding_comfirm = CommitDialogBinding.bind(comfirm);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Casting to CustomLinearLayout ties this binding to that root type. A layout whose root is
      // another class fails with a ClassCastException.
      return new EditMaterialListBinding((CustomLinearLayout) rootView, binding_comfirm,
          recyclerView, refreshLayout, binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
