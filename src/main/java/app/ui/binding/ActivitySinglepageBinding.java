/*
 * Binds the activity_singlepage layout: a LinearLayout root, a WebView and a toolbar child held as
 * a ToolbarBinding. The inflate overloads create the tree and delegate to bind. bind fails with a
 * NullPointerException naming the first missing child before any instance is made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import androidx.viewbinding.ViewBinding;

public final class ActivitySinglepageBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ToolbarBinding toolbar;

  public ActivitySinglepageBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.webView = webView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySinglepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinglepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_singlepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinglepageBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported when its view is missing.
    String missingId;
    missingId: {
      missingId = "meetingDetailLl";
      // The WebView is looked up under id meetingDetail_ll and, if found, stored in the webView
      // field. If it is absent, the exception message reports meetingDetailLl.
      WebView meetingDetailLl = rootView.findViewById(R.id.meetingDetail_ll);
      if (meetingDetailLl == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Argument order must match the constructor, with the WebView before the toolbar binding.
      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ActivitySinglepageBinding((LinearLayout) rootView, meetingDetailLl,
          binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
