/*
 * Binds the dialog_service layout by finding two image views and three text views under a
 * RelativeLayout root and keeping them as final fields. Callers get an instance from inflate,
 * which builds the tree, or from bind on an existing tree. bind throws NullPointerException naming
 * the first view it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class DialogServiceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView QRCodeIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores its arguments without checks; only bind verifies that each view exists.
   */
  public DialogServiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView QRCodeIv,
      @NonNull ImageView closeIv, @NonNull TextView commitTv, @NonNull TextView contentTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.QRCodeIv = QRCodeIv;
    this.closeIv = closeIv;
    this.commitTv = commitTv;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens below when requested and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view turns out to be missing.
    String missingId;
    // Five lookups run in field order; the first null result ends the block early and its name is
    // reported.
    missingId: {
      missingId = "QRCodeIv";
      // The lookup searches all descendants of rootView; the view's class is checked only by the
      // cast on assignment.
      ImageView QRCodeIv = rootView.findViewById(R.id.QRCode_iv);
      if (QRCodeIv == null) {
        break missingId;
      }

      missingId = "closeIv";
      ImageView closeIv = rootView.findViewById(R.id.close_iv);
      if (closeIv == null) {
        break missingId;
      }

      missingId = "commitTv";
      TextView commitTv = rootView.findViewById(R.id.commit_tv);
      if (commitTv == null) {
        break missingId;
      }

      missingId = "contentTv";
      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a RelativeLayout or the cast
      // fails.
      return new DialogServiceBinding((RelativeLayout) rootView, QRCodeIv, closeIv, commitTv,
          contentTv, titleTv);
    }
    // For a layout lacking R.id.close_iv the message is "Missing required view with ID: closeIv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
