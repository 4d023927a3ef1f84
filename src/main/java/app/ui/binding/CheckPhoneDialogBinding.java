/*
 * Holds typed references to the views of the phone-check dialog layout. The inflate overloads
 * build dialog_checkphone and pass its root to bind, which looks up seven child views by ID and
 * returns an instance only when all of them are found. If any child is missing, bind throws a
 * NullPointerException that names the first absent view, so a returned instance never has a null
 * field. The root is cast to LinearLayout, so the layout's top element must have that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class CheckPhoneDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final Button sureButton;

  /**
   * Typed only as View, so a view of any kind under the view1 ID passes the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Stores the views as given, with no lookup or null check of its own. A caller that skips bind
   * must pass views taken from the same inflated layout.
   */
  public CheckPhoneDialogBinding(@NonNull LinearLayout root, @NonNull ImageView closeImage,
      @NonNull EditText passwordInput, @NonNull RelativeLayout passwordLayout,
      @NonNull TextView phoneText, @NonNull TextView sendCodeText, @NonNull Button sureButton,
      @NonNull View divider) {
    this.root = root;
    this.closeImage = closeImage;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.phoneText = phoneText;
    this.sendCodeText = sendCodeText;
    this.sureButton = sureButton;
    this.divider = divider;
  }

  @NonNull
  public static CheckPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout params from a container until it
    // is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout params are generated from it, but attaching
    // happens separately below. If attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.dialog_checkphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckPhoneDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view breaks out with that name.
    String missingName;
    missingId: {
      missingName = "closeIv";
      // Lookups run in this fixed order. If several views are missing, only the first one in this
      // order is reported.
      ImageView closeImage = rootView.findViewById(R.id.close_iv);
      if (closeImage == null) {
        break missingId;
      }

      missingName = "passwordEt";
      EditText passwordInput = rootView.findViewById(R.id.password_et);
      if (passwordInput == null) {
        break missingId;
      }

      missingName = "passwordLl";
      RelativeLayout passwordLayout = rootView.findViewById(R.id.password_ll);
      if (passwordLayout == null) {
        break missingId;
      }

      missingName = "phoneTv";
      TextView phoneText = rootView.findViewById(R.id.phone_tv);
      if (phoneText == null) {
        break missingId;
      }

      missingName = "sendCodeTv";
      TextView sendCodeText = rootView.findViewById(R.id.sendCode_tv);
      if (sendCodeText == null) {
        break missingId;
      }

      missingName = "sureBtn";
      Button sureButton = rootView.findViewById(R.id.sure_btn);
      if (sureButton == null) {
        break missingId;
      }

      missingName = "view1";
      View divider = rootView.findViewById(R.id.view1);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is called on a view that is not a LinearLayout,
      // such as a child of this layout instead of its root.
      return new CheckPhoneDialogBinding((LinearLayout) rootView, closeImage, passwordInput,
          passwordLayout, phoneText, sendCodeText, sureButton, divider);
    }
    // Reached only through a break. For example, if every lookup up to sure_btn succeeds and that
    // one returns null, the message is "Missing required view with ID: sureBtn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
