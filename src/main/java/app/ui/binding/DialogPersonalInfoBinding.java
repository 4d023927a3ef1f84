/*
 * Wraps dialog_personal_info: a LinearLayout root with four text views, exposed as cancel,
 * privacyPolicy, sure and userProtocol. Each inflate call ends in bind, which finds each view by
 * its text_ prefixed ID. bind throws NullPointerException on the first absent view and builds the
 * holder only when all four are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import core.binding.BaseBinding;

/**
 * Holds the views of the dialog_personal_info layout.
 */
public final class DialogPersonalInfoBinding implements BaseBinding {
  /**
   * The view given to bind, cast to LinearLayout; a root of another class fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView cancel;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView privacyPolicy;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView sure;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView userProtocol;

  public DialogPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView privacyPolicy, @NonNull TextView sure, @NonNull TextView userProtocol) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.privacyPolicy = privacyPolicy;
    this.sure = sure;
    this.userProtocol = userProtocol;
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
  public static DialogPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the corresponding layout.
   *
   */
  @NonNull
  public static DialogPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; the root joins parent solely through
    // the addView below, and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_personal_info, parent, false);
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
  public static DialogPersonalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      // Reported names follow the IDs, not the fields: a missing cancel view is reported as
      // "textCancel", and a missing sure view as "textSure".
      missingId = "textCancel";
      TextView cancel = rootView.findViewById(R.id.text_cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "textPrivacyPolicy";
      TextView privacyPolicy = rootView.findViewById(R.id.text_privacyPolicy);
      if (privacyPolicy == null) {
        break missingId;
      }

      missingId = "textSure";
      TextView sure = rootView.findViewById(R.id.text_sure);
      if (sure == null) {
        break missingId;
      }

      missingId = "textUserProtocol";
      TextView userProtocol = rootView.findViewById(R.id.text_userProtocol);
      if (userProtocol == null) {
        break missingId;
      }

      return new DialogPersonalInfoBinding((LinearLayout) rootView, cancel, privacyPolicy, sure,
          userProtocol);
    }
    // E.g. a root with text_cancel and text_privacyPolicy but no text_sure gives "Missing required
    // view with ID: textSure", and text_userProtocol is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
