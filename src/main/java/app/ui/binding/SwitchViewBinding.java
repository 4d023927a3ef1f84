/*
 * Binds the switch_view layout, a LinearLayout root with a single TextView. bind looks that
 * TextView up by id and either returns the binding or throws a NullPointerException when it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import androidx.viewbinding.ViewBinding;

public final class SwitchViewBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public SwitchViewBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout root. Attaching follows via addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchViewBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported when its view is missing.
    String missingId;
    missingId: {
      // The reported name here is textview, matching the id textview rather than the field
      // textView.
      missingId = "textview";
      TextView textView = rootView.findViewById(R.id.textview);
      if (textView == null) {
        break missingId;
      }

      // Reached only when the TextView was found; the root must be a LinearLayout or the cast
      // throws.
      return new SwitchViewBinding((LinearLayout) rootView, textView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
