/*
 * Binds a detail layout whose LinearLayout root holds two text views, an inner LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and a toolbar section wrapped in ToolbarBinding. inflate
 * produces the root and hands it to bind. bind looks each child up by id in a set order, then
 * either builds the holder or throws a NullPointerException naming the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import core.binding.BaseBinding;

public final class ProjectDetailBinding implements BaseBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final LinearLayout buttonLl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refuseTv;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The constructor stores what it is given without checking; bind is the path that ensures every
   * argument is non-null.
   */
  public ProjectDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeTv,
      @NonNull LinearLayout buttonLl, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView refuseTv,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.buttonLl = buttonLl;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.refuseTv = refuseTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind casts to LinearLayout; a
    // true flag would return the parent instead.
    View root = inflater.inflate(R.layout.activity_project_detail, parent, false);
    // Needs a non-null parent; if parent is null with this flag set, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectDetailBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "agreeTv";
      TextView agreeTv = (TextView) rootView.findViewById(R.id.agree_tv);
      if (agreeTv == null) {
        // On a null result, control leaves the block, so the constructor is never called with a
        // missing view.
        break missingId;
      }

      missingId = "buttonLl";
      LinearLayout buttonLl = (LinearLayout) rootView.findViewById(R.id.button_ll);
      if (buttonLl == null) {
        break missingId;
      }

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

      missingId = "refuseTv";
      TextView refuseTv = (TextView) rootView.findViewById(R.id.refuse_tv);
      if (refuseTv == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the toolbar view was found; anything thrown by ToolbarBinding.bind passes
      // straight out of this method.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ProjectDetailBinding((LinearLayout) rootView, agreeTv, buttonLl, recyclerView,
          refreshLayout, refuseTv, binding_toolbar);
    }
    // missingId holds the last name assigned before the break, for example "refuseTv" when the
    // first four lookups succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
