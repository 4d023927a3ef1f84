/*
 * Binds an image item layout whose root is a GeneralRoundFrameLayout holding a text view, an image
 * view and a second GeneralRoundFrameLayout. bind finds the three children by id in that order and
 * builds the holder, or throws naming the first one it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;
import com.minminaya.widget.GeneralRoundFrameLayout;

import core.binding.BaseBinding;

public final class ShowNewsImageItemBinding implements BaseBinding {
  @NonNull
  public final GeneralRoundFrameLayout rootView;

  @NonNull
  public final TextView imageAddTv;

  @NonNull
  public final ImageView imageIv;

  /**
   * If the root itself carries the total_fl id, findViewById returns the root, so this field and
   * rootView would be the same object.
   */
  @NonNull
  public final GeneralRoundFrameLayout totalFl;

  public ShowNewsImageItemBinding(@NonNull GeneralRoundFrameLayout rootView,
      @NonNull TextView imageAddTv, @NonNull ImageView imageIv,
      @NonNull GeneralRoundFrameLayout totalFl) {
    this.rootView = rootView;
    this.imageAddTv = imageAddTv;
    this.imageIv = imageIv;
    this.totalFl = totalFl;
  }

  @Override
  @NonNull
  public GeneralRoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowNewsImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowNewsImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return this layout's root so bind can cast it; adding to
    // parent happens below if requested.
    View root = inflater.inflate(R.layout.shownews_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowNewsImageItemBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "imageAddTv";
      TextView imageAddTv = (TextView) rootView.findViewById(R.id.imageAdd_tv);
      if (imageAddTv == null) {
        break missingId;
      }

      missingId = "imageIv";
      ImageView imageIv = (ImageView) rootView.findViewById(R.id.image_iv);
      if (imageIv == null) {
        break missingId;
      }

      missingId = "totalFl";
      GeneralRoundFrameLayout totalFl = (GeneralRoundFrameLayout) rootView.findViewById(R.id.total_fl);
      if (totalFl == null) {
        // The break goes to the throw, whose message names "totalFl" when both earlier views were
        // found.
        break missingId;
      }

      // The view passed in must be a GeneralRoundFrameLayout, or this cast throws
      // ClassCastException.
      return new ShowNewsImageItemBinding((GeneralRoundFrameLayout) rootView, imageAddTv, imageIv,
          totalFl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
