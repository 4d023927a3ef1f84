/*
 * Binds the banner_video_nocorner layout, whose top view is itself a SampleCoverVideo. bind looks
 * up the view with id player and stores it as videoPlayer next to the root; inflate builds the
 * tree and defers to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;
import com.obmetia.architect.common.base.SampleCoverVideo;

public final class BannerVideoNocornerBinding implements ViewBinding {
  @NonNull
  public final SampleCoverVideo root;

  /**
   * Filled from the lookup of R.id.player, so the field name differs from the id and from the name
   * in the error message.
   */
  @NonNull
  public final SampleCoverVideo videoPlayer;

  public BannerVideoNocornerBinding(@NonNull SampleCoverVideo root,
      @NonNull SampleCoverVideo videoPlayer) {
    this.root = root;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public SampleCoverVideo getRoot() {
    return root;
  }

  @NonNull
  public static BannerVideoNocornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerVideoNocornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root returns unattached; attaching depends on the flag below.
    View root = inflater.inflate(R.layout.banner_video_nocorner, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerVideoNocornerBinding bind(@NonNull View rootView) {
    // View.findViewById also checks the view it is called on, so if the root carries the player
    // id, videoPlayer and root refer to the same object.
    SampleCoverVideo player = rootView.findViewById(R.id.player);
    if (player == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("player"));
    }
    // The cast requires the layout's top view to be a SampleCoverVideo; another root type raises
    // ClassCastException.
    return new BannerVideoNocornerBinding((SampleCoverVideo) rootView, player);
  }
}
