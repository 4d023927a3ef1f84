/*
 * Binds the activity_warehouse_record layout, a LinearLayout root holding an included toolbar and
 * a ViewPager. inflate builds the tree and delegates to bind. bind checks the toolbar first, wraps
 * it with ToolbarBinding and then looks up the ViewPager. If either lookup fails, it throws a
 * NullPointerException naming that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.obmetia.architect.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityWarehouseRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final ViewPager vp;

  public ActivityWarehouseRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbarBinding, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the inflated root; a requested attach is
    // done separately through addView.
    View root = inflater.inflate(R.layout.activity_warehouse_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseRecordBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The toolbar is located by a plain View lookup, because its own binding class does the
      // typed lookups inside it.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      // The toolbar sub-binding is built before the ViewPager is checked, so it exists even when
      // the bind then fails on vp.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      ViewPager vp = rootView.findViewById(R.id.vp);
      if (vp == null) {
        missingId = "vp";
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException follows.
      return new ActivityWarehouseRecordBinding((LinearLayout) rootView, toolbarBinding, vp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
