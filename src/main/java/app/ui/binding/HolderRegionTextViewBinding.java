/*
 * Binds holder_region_textview, whose root is itself a single TextView, so the binding wraps just
 * that view and does no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class HolderRegionTextViewBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public HolderRegionTextViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRegionTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRegionTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached; with attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.holder_region_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRegionTextViewBinding bind(@NonNull View rootView) {
    // The only check is on rootView itself, since there are no child views to find; a root that is
    // not a TextView fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderRegionTextViewBinding((TextView) rootView);
  }

}
