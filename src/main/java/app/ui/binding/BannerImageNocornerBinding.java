/*
 * Gives typed access to the single image view of the banner_image_nocorner layout, whose root is
 * itself an ImageView. inflate produces the root and passes it to bind, which looks up the child
 * and builds the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class BannerImageNocornerBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView image;

  public BannerImageNocornerBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerImageNocornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerImageNocornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view, not the parent, goes to bind. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.banner_image_nocorner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerImageNocornerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "image";
      // The id comes from the com.minminaya R class, not the app's R, so the layout has to carry
      // that class's image id for the lookup to succeed.
      ImageView image = rootView.findViewById(com.minminaya.R.id.image);
      if (image == null) {
        break missingId;
      }

      // The root is cast to ImageView, so a root of any other type fails here.
      return new BannerImageNocornerBinding((ImageView) rootView, image);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
