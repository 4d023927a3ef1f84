/*
 * Ties the activity_check_order layout to typed references: inflate builds the view tree and
 * passes it to bind, which finds the replace_fl frame and the toolbar include under the root and
 * stores them with the root in one instance. Callers take getRoot as the content view and read the
 * public final fields instead of repeating lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class ActivityCheckOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout replaceFl;

  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityCheckOrderBinding(@NonNull LinearLayout root, @NonNull FrameLayout replaceFl,
      @NonNull ToolbarBinding toolbar) {
    this.root = root;
    this.replaceFl = replaceFl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCheckOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false still lets the parent generate layout
    // params for the root, but leaves the attach step below to the caller's flag.
    View root = inflater.inflate(R.layout.activity_check_order, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      // missingId is assigned before each lookup, so a break carries that view's name into the
      // exception thrown after the block.
      missingId = "replaceFl";
      FrameLayout replaceFl = rootView.findViewById(R.id.replace_fl);
      if (replaceFl == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout's top view to be a LinearLayout; any other root type raises
      // ClassCastException here, not the missing-view exception.
      return new ActivityCheckOrderBinding((LinearLayout) rootView, replaceFl, binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
