/*
 * Binds the header_progress layout: a LinearLayout root holding progress_iv, progress_ll and
 * progress_tv. inflate inflates it and passes the root to bind. bind looks the three ids up in
 * that order and builds the instance only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class ProgressHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressText;

  public ProgressHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView progressIcon,
      @NonNull LinearLayout progressLayout, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressIcon = progressIcon;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the header root, not parent. addView below
    // attaches it only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressHeaderBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Example: if progress_iv is present but progress_ll is not, the second check breaks with
      // missingId "progressLl", and progress_tv is never looked up.
      missingId = "progressIv";
      ImageView progressIcon = rootView.findViewById(R.id.progress_iv);
      if (progressIcon == null) {
        break missingId;
      }

      missingId = "progressLl";
      // Typed LinearLayout like the root, so findViewById, which also checks rootView itself, must
      // find a LinearLayout with this id or the assignment fails with ClassCastException.
      LinearLayout progressLayout = rootView.findViewById(R.id.progress_ll);
      if (progressLayout == null) {
        break missingId;
      }

      missingId = "progressTv";
      TextView progressText = rootView.findViewById(R.id.progress_tv);
      if (progressText == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root cast throws ClassCastException
      // unless the root is a LinearLayout.
      return new ProgressHeaderBinding((LinearLayout) rootView, progressIcon, progressLayout,
          progressText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
