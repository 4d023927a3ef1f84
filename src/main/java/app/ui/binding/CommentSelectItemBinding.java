/*
 * Wraps the commentselect_item_layout view tree in typed references so callers need no repeated
 * lookups. Both inflate overloads funnel into bind. bind looks up the four child views by id in a
 * fixed order and builds the holder only when all of them exist; otherwise it throws, naming the
 * first one absent. The root must be a FrameLayout, because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;
import com.minminaya.widget.GeneralRoundFrameLayout;

public final class CommentSelectItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final ImageView imageVideoIv;

  @NonNull
  public final GeneralRoundFrameLayout totalGf;

  /**
   * Stores the given views as they are, with no checks; bind is the path that confirms each one
   * exists before calling this.
   */
  public CommentSelectItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteIv,
      @NonNull ImageView imageIv, @NonNull ImageView imageVideoIv,
      @NonNull GeneralRoundFrameLayout totalGf) {
    this.root = rootView;
    this.deleteIv = deleteIv;
    this.imageIv = imageIv;
    this.imageVideoIv = imageVideoIv;
    this.totalGf = totalGf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent; parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.commentselect_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentSelectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.delete_iv;
      missingId = "deleteIv";
      ImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.image_iv;
      missingId = "imageIv";
      ImageView imageIv = rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.image_video_iv;
      missingId = "imageVideoIv";
      ImageView imageVideoIv = rootView.findViewById(id);
      if (imageVideoIv == null) {
        break missingId;
      }

      id = R.id.total_gf;
      missingId = "totalGf";
      GeneralRoundFrameLayout totalGf = rootView.findViewById(id);
      if (totalGf == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new CommentSelectItemBinding((FrameLayout) rootView, deleteIv, imageIv, imageVideoIv,
          totalGf);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
