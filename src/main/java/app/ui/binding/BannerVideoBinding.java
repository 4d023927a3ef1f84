/*
 * Binds the banner_video layout, whose root is a GeneralRoundFrameLayout holding a
 * SampleCoverVideo with id player. inflate builds the tree and passes it to bind, which makes one
 * lookup and throws if the player is absent, so no labeled block is needed.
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
import com.minminaya.widget.GeneralRoundFrameLayout;

public final class BannerVideoBinding implements ViewBinding {
  @NonNull
  public final GeneralRoundFrameLayout root;

  @NonNull
  public final SampleCoverVideo player;

  public BannerVideoBinding(@NonNull GeneralRoundFrameLayout root,
      @NonNull SampleCoverVideo player) {
    this.root = root;
    this.player = player;
  }

  @Override
  @NonNull
  public GeneralRoundFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root comes back unattached; the flag below decides whether
    // parent receives it.
    View root = inflater.inflate(R.layout.banner_video, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerVideoBinding bind(@NonNull View rootView) {
    SampleCoverVideo player = rootView.findViewById(R.id.player);
    if (player == null) {
      // With a single required view, the name "player" is written directly into the message.
      throw new NullPointerException("Missing required view with ID: ".concat("player"));
    }
    // The cast requires the layout's top view to be a GeneralRoundFrameLayout; another root type
    // raises ClassCastException.
    return new BannerVideoBinding((GeneralRoundFrameLayout) rootView, player);
  }
}
