/*
 * Binds the activity_wx layout, which exposes only its LinearLayout root. inflate builds the tree
 * and passes it to bind, which checks nothing but the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import androidx.viewbinding.ViewBinding;

public final class WxBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  public WxBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params. Attaching happens in the addView call below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxBinding bind(@NonNull View rootView) {
    // With no child views to look up, the only failure reported by name is a null root. A root
    // that is not a LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WxBinding((LinearLayout) rootView);
  }
}
