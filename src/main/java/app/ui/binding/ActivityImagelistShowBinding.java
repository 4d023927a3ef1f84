/*
 * Wraps the activity_imagelistshow layout so that callers get its root and three child views as
 * typed, non-null fields. Both inflate overloads end in bind, and callers who already have an
 * inflated view can call bind directly. bind looks up each child by ID in a fixed order and builds
 * the holder only when every lookup succeeds. A missing child raises NullPointerException naming
 * it, so a holder never exists with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;
import com.obmetia.baseliabrary.common.StatusBarView;

import core.binding.BaseBinding;

/**
 * Holds the views of the activity_imagelistshow layout.
 */
public final class ActivityImagelistShowBinding implements BaseBinding {
  /**
   * This is the same object handed to bind, cast to RelativeLayout; a root of another type makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The view with an ID.
   */
  @NonNull
  public final RelativeLayout allRl;

  /**
   * The view with an ID.
   */
  @NonNull
  public final ImageView back;

  /**
   * The view with an ID.
   */
  @NonNull
  public final StatusBarView statusBarView;

  public ActivityImagelistShowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allRl, @NonNull ImageView back,
      @NonNull StatusBarView statusBarView) {
    this.rootView = rootView;
    this.allRl = allRl;
    this.back = back;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the corresponding layout.
   *
   */
  @NonNull
  public static ActivityImagelistShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the corresponding layout.
   *
   */
  @NonNull
  public static ActivityImagelistShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater work out layout parameters for the root, while false keeps
    // the root detached; attaching is done by hand below, so attachToParent true needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.activity_imagelistshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the corresponding layout.
   *
   */
  @NonNull
  public static ActivityImagelistShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "allRl";
      RelativeLayout allRl = rootView.findViewById(R.id.all_rl);
      if (allRl == null) {
        break missingId;
      }

      missingId = "back";
      // This ID comes from the androidx.camera.view R class, while the other two lookups use the
      // app's own R class.
      ImageView back = rootView.findViewById(androidx.camera.view.R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "statusBarView";
      StatusBarView statusBarView = rootView.findViewById(R.id.statusBarView);
      if (statusBarView == null) {
        break missingId;
      }

      return new ActivityImagelistShowBinding((RelativeLayout) rootView, allRl, back, statusBarView);
    }
    // Only a break reaches this line; e.g. a root that has all_rl but no back view gives "Missing
    // required view with ID: back", and statusBarView is never searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
