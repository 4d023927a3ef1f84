/*
 * View binding for activity_video. inflate inflates the layout, optionally attaches it, and passes
 * the root to bind. bind finds the title_layout include and wraps it in a ToolbarBinding, then
 * finds the VideoView. A missing view ends in a NullPointerException that names it, and the root
 * must be a LinearLayout for the final cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

/**
 * Binds activity_video (VideoActivity): the toolbar include title_layout and the VideoView.
 */
public final class VideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ToolbarBinding titleLayout;

  @NonNull
  public final VideoView videoView;

  public VideoBinding(@NonNull LinearLayout root, @NonNull ToolbarBinding titleLayout,
      @NonNull VideoView videoView) {
    this.root = root;
    this.titleLayout = titleLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so root is the layout's own root view. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      missingName = "titleLayout";
      View titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }
      // The include is bound before video_view is looked up, so an exception from
      // ToolbarBinding.bind passes through first.
      ToolbarBinding binding_titleLayout = ToolbarBinding.bind(titleLayout);

      // Renamed before the lookup, so a missing video_view throws "Missing required view with ID:
      // videoView".
      missingName = "videoView";
      VideoView videoView = rootView.findViewById(R.id.video_view);
      if (videoView == null) {
        break missingId;
      }

      return new VideoBinding((LinearLayout) rootView, binding_titleLayout, videoView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
