/*
 * Wraps group_member_item: a RelativeLayout root holding two text views and one image view. Every
 * inflate call leads to bind, which checks describe_tv, select_iv and title_tv in that order. bind
 * throws NullPointerException naming the first one that is absent, so a built holder always has
 * all three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import core.binding.BaseBinding;

/**
 * Holds the views of the group_member_item layout.
 */
public final class GroupMemberItemBinding implements BaseBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; a root of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView describeTv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final ImageView selectIv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView titleTv;

  public GroupMemberItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView describeTv,
      @NonNull ImageView selectIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.describeTv = describeTv;
    this.selectIv = selectIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the corresponding layout.
   *
   */
  @NonNull
  public static GroupMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the corresponding layout.
   *
   */
  @NonNull
  public static GroupMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, a non-null parent only shapes the root's layout parameters,
    // and the caller remains responsible for adding the root to a container.
    View root = inflater.inflate(R.layout.group_member_item, parent, false);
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
  public static GroupMemberItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "describeTv";
      // The same describe_tv and title_tv IDs are looked up in TaskGroupmemberItemBinding;
      // findViewById searches only this root and its descendants, so the two holders do not pick
      // up each other's views.
      TextView describeTv = rootView.findViewById(R.id.describe_tv);
      if (describeTv == null) {
        break missingId;
      }

      missingId = "selectIv";
      ImageView selectIv = rootView.findViewById(R.id.select_iv);
      if (selectIv == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      return new GroupMemberItemBinding((RelativeLayout) rootView, describeTv, selectIv, titleTv);
    }
    // E.g. a root with describe_tv but no select_iv gives "Missing required view with ID:
    // selectIv", and title_tv is not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
