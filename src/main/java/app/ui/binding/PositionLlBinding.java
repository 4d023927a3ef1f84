/*
 * Wraps position_ll: a LinearLayout root holding one image view and one text view. Every inflate
 * call reaches bind. bind finds position_iv, then project_name_tv, and either builds the holder or
 * throws NullPointerException naming the first view it could not find.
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

import com.obmetia.architect.R;

import core.binding.BaseBinding;

/**
 * Holds the views of the position_ll layout.
 */
public final class PositionLlBinding implements BaseBinding {
  /**
   * The view passed to bind, cast to LinearLayout; a root of another type makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view with an ID.
   */
  @NonNull
  public final ImageView positionIv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView projectNameTv;

  public PositionLlBinding(@NonNull LinearLayout rootView, @NonNull ImageView positionIv,
      @NonNull TextView projectNameTv) {
    this.rootView = rootView;
    this.positionIv = positionIv;
    this.projectNameTv = projectNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the corresponding layout.
   *
   */
  @NonNull
  public static PositionLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the corresponding layout.
   *
   */
  @NonNull
  public static PositionLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for its layout parameters but stays detached unless
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.position_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the corresponding layout.
   *
   */
  @NonNull
  public static PositionLlBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "positionIv";
      ImageView positionIv = rootView.findViewById(R.id.position_iv);
      if (positionIv == null) {
        break missingId;
      }

      missingId = "projectNameTv";
      // task_detail_msg also uses project_name_tv; this lookup covers only the subtree under
      // rootView, so it finds this layout's copy.
      TextView projectNameTv = rootView.findViewById(R.id.project_name_tv);
      if (projectNameTv == null) {
        break missingId;
      }

      return new PositionLlBinding((LinearLayout) rootView, positionIv, projectNameTv);
    }
    // E.g. a root without position_iv gives "Missing required view with ID: positionIv" before
    // project_name_tv is searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
