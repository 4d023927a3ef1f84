/*
 * Binds the publish_add_item layout, whose root is a RelativeLayout, exposing an EditText, two
 * time TextViews, an ImageView, an inner RelativeLayout and a plain View. inflate creates the tree
 * and passes it to bind. bind checks six ids in order and either returns a binding holding all of
 * them or throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import androidx.viewbinding.ViewBinding;

public final class PublishAddItemBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final ImageView reduceImg;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final RelativeLayout totalRl;

  @NonNull
  public final View view;

  public PublishAddItemBinding(@NonNull RelativeLayout root, @NonNull TextView endTimeTv,
      @NonNull EditText nameEt, @NonNull ImageView reduceImg, @NonNull TextView startTimeTv,
      @NonNull RelativeLayout totalRl, @NonNull View view) {
    this.root = root;
    this.endTimeTv = endTimeTv;
    this.nameEt = nameEt;
    this.reduceImg = reduceImg;
    this.startTimeTv = startTimeTv;
    this.totalRl = totalRl;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PublishAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The inflater never attaches, so addView below does it
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.publish_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishAddItemBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    String missingId;
    // The name string is set before each lookup, and breaking out of the block skips the return
    // and reaches the throw with that name. For example, a missing reduce_img gives "Missing
    // required view with ID: reduceImg".
    missingId: {
      missingId = "endTimeTv";
      TextView endTimeTv = (TextView) rootView.findViewById(R.id.endTime_tv);
      if (endTimeTv == null) {
        break missingId;
      }

      missingId = "nameEt";
      EditText nameEt = (EditText) rootView.findViewById(R.id.name_et);
      if (nameEt == null) {
        break missingId;
      }

      missingId = "reduceImg";
      ImageView reduceImg = (ImageView) rootView.findViewById(R.id.reduce_img);
      if (reduceImg == null) {
        break missingId;
      }

      missingId = "startTimeTv";
      TextView startTimeTv = (TextView) rootView.findViewById(R.id.startTime_tv);
      if (startTimeTv == null) {
        break missingId;
      }

      missingId = "totalRl";
      RelativeLayout totalRl = (RelativeLayout) rootView.findViewById(R.id.total_rl);
      if (totalRl == null) {
        break missingId;
      }

      missingId = "view";
      // Fetched as a plain View, so any view type under R.id.view is accepted without a cast.
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new PublishAddItemBinding((RelativeLayout) rootView, endTimeTv, nameEt, reduceImg,
          startTimeTv, totalRl, view);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
