/*
 * Wraps the activity_forget_next layout, whose RelativeLayout root holds a button, two EditText
 * fields, a RelativeLayout container, a title TextView, a toolbar child and a plain View.
 * Inflation always goes through bind. bind resolves the seven children by id in field order and
 * returns a binding only when every one is present; otherwise it throws a NullPointerException
 * naming the first missing one. Callers read the public final fields directly, so the references
 * do not change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityForgetNextBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final EditText passwordEt2;

  @NonNull
  public final RelativeLayout passwordLl;

  @NonNull
  public final TextView titleTv;

  /**
   * Holds the binding made from the child with id toolbar rather than that View itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View view1;

  public ActivityForgetNextBinding(@NonNull RelativeLayout rootView, @NonNull Button nextBtn,
      @NonNull EditText passwordEt, @NonNull EditText passwordEt2,
      @NonNull RelativeLayout passwordLl, @NonNull TextView titleTv, @NonNull ToolbarBinding toolbar,
      @NonNull View view1) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.passwordEt = passwordEt;
    this.passwordEt2 = passwordEt2;
    this.passwordLl = passwordLl;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind casts to RelativeLayout. With
    // attachToParent true, a null parent makes the addView call below throw.
    View root = inflater.inflate(R.layout.activity_forget_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetNextBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported when its view is missing.
    String missingId;
    // Leaving this labeled block by break skips the return and falls through to the throw, with
    // missingId holding the name of the failed lookup. Lookups run in the order shown, so if both
    // password_et and title_tv are absent the message names passwordEt.
    missingId: {
      missingId = "nextBtn";
      Button nextBtn = rootView.findViewById(R.id.next_btn);
      if (nextBtn == null) {
        break missingId;
      }

      missingId = "passwordEt";
      EditText passwordEt = rootView.findViewById(R.id.password_et);
      if (passwordEt == null) {
        break missingId;
      }

      missingId = "passwordEt2";
      EditText passwordEt2 = rootView.findViewById(R.id.password_et2);
      if (passwordEt2 == null) {
        break missingId;
      }

      missingId = "passwordLl";
      RelativeLayout passwordLl = rootView.findViewById(R.id.password_ll);
      if (passwordLl == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its null check passes, so ToolbarBinding.bind never
      // receives null from here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      missingId = "view1";
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException at this point, even though all the lookups have succeeded.
      return new ActivityForgetNextBinding((RelativeLayout) rootView, nextBtn, passwordEt,
          passwordEt2, passwordLl, titleTv, binding_toolbar, view1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
