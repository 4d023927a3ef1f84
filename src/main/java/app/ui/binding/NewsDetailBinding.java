/*
 * Binds the activity_newsdetail layout, exposing a WebView, an ImageView, two TextViews and two
 * included sub-layouts (player and toolbar) wrapped in their own bindings. inflate creates the
 * tree and passes it to bind, which looks up six ids in a fixed order and stops at the first
 * absent one. The two included views are bound recursively, so their own required children are
 * checked too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import androidx.viewbinding.ViewBinding;

public final class NewsDetailBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final WebView meetingDetailWeb;

  @NonNull
  public final BannerVideoNocornerBinding playerBinding;

  @NonNull
  public final ImageView showIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ToolbarBinding toolbar;

  public NewsDetailBinding(@NonNull LinearLayout root, @NonNull WebView meetingDetailWeb,
      @NonNull BannerVideoNocornerBinding playerBinding, @NonNull ImageView showIv,
      @NonNull TextView timeTv, @NonNull TextView titleTv, @NonNull ToolbarBinding toolbar) {
    this.root = root;
    this.meetingDetailWeb = meetingDetailWeb;
    this.playerBinding = playerBinding;
    this.showIv = showIv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. Attaching is done manually below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_newsdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    String missingId;
    missingId: {
      // The WebView is found under meetingDetail_ll and reported as "meetingDetailLl" if absent,
      // but it is stored in the field meetingDetailWeb.
      missingId = "meetingDetailLl";
      WebView meetingDetailLl = (WebView) rootView.findViewById(R.id.meetingDetail_ll);
      if (meetingDetailLl == null) {
        break missingId;
      }

      missingId = "player";
      View player = rootView.findViewById(R.id.player);
      if (player == null) {
        break missingId;
      }
      // Binding the player view recurses into BannerVideoNocornerBinding, whose own lookups may
      // throw before showIv is checked.
      BannerVideoNocornerBinding binding_player = BannerVideoNocornerBinding.bind(player);

      missingId = "showIv";
      ImageView showIv = (ImageView) rootView.findViewById(R.id.show_iv);
      if (showIv == null) {
        break missingId;
      }

      missingId = "timeTv";
      TextView timeTv = (TextView) rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = (TextView) rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Argument order must match the constructor: root, web view, player binding, image, time,
      // title, toolbar binding. rootView must be a LinearLayout or the cast throws.
      return new NewsDetailBinding((LinearLayout) rootView, meetingDetailLl, binding_player, showIv,
          timeTv, titleTv, binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
