/*
 * Wraps an inflated activity_login layout and keeps a typed, final reference to each view it
 * needs, so callers use fields instead of repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind finds every required view, wraps the toolbar subtree in a
 * nested ToolbarBinding, and either returns a fully populated instance or throws. All fields are
 * set once in the constructor, so an instance never changes which views it points to.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the view it receives to RelativeLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView agree1Tv;

  @NonNull
  public final ImageView agreeImg;

  @NonNull
  public final LinearLayout agreeLl;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView forgetTv;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final LinearLayout otherLoginLl;

  @NonNull
  public final LinearLayout otherLoginTitleLl;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final RelativeLayout passwordLl;

  @NonNull
  public final ImageView qqLoginImg;

  @NonNull
  public final TextView sendCodeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Not a view but a second binding over the toolbar's own subtree, built inside bind from the
   * view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View view1;

  @NonNull
  public final ImageView wechatLoginImg;

  public ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView agree1Tv,
      @NonNull ImageView agreeImg, @NonNull LinearLayout agreeLl, @NonNull LinearLayout bottomLl,
      @NonNull TextView changeTv, @NonNull TextView forgetTv, @NonNull Button loginBtn,
      @NonNull EditText nameEt, @NonNull LinearLayout otherLoginLl,
      @NonNull LinearLayout otherLoginTitleLl, @NonNull EditText passwordEt,
      @NonNull RelativeLayout passwordLl, @NonNull ImageView qqLoginImg,
      @NonNull TextView sendCodeTv, @NonNull TextView titleTv, @NonNull ToolbarBinding toolbar,
      @NonNull View view1, @NonNull ImageView wechatLoginImg) {
    // The constructor only stores its arguments and checks nothing; bind is the path that
    // guarantees none of them is null.
    this.rootView = rootView;
    this.agree1Tv = agree1Tv;
    this.agreeImg = agreeImg;
    this.agreeLl = agreeLl;
    this.bottomLl = bottomLl;
    this.changeTv = changeTv;
    this.forgetTv = forgetTv;
    this.loginBtn = loginBtn;
    this.nameEt = nameEt;
    this.otherLoginLl = otherLoginLl;
    this.otherLoginTitleLl = otherLoginTitleLl;
    this.passwordEt = passwordEt;
    this.passwordLl = passwordLl;
    this.qqLoginImg = qqLoginImg;
    this.sendCodeTv = sendCodeTv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.view1 = view1;
    this.wechatLoginImg = wechatLoginImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers can use layout methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's root rather than the parent;
    // a given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attachment is done by hand after inflation; a true flag with a null parent throws
    // NullPointerException at addView, so callers must pass a parent whenever they ask for
    // attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view turns out to be missing.
    String missingId;
    // Every failed lookup breaks out to the throw below, and only reaching the end of the block
    // returns a binding. Lookups run in this order, so the first missing view in the order is the
    // one reported, even if later ones are also missing.
    missingId: {
      missingId = "agree1Tv";
      // findViewById searches the whole subtree under rootView, and the result is cast to the
      // declared type on assignment, so a different view class under this ID fails with
      // ClassCastException.
      TextView agree1Tv = rootView.findViewById(R.id.agree1_tv);
      if (agree1Tv == null) {
        break missingId;
      }

      missingId = "agreeImg";
      ImageView agreeImg = rootView.findViewById(R.id.agree_img);
      if (agreeImg == null) {
        break missingId;
      }

      missingId = "agreeLl";
      LinearLayout agreeLl = rootView.findViewById(R.id.agree_ll);
      if (agreeLl == null) {
        break missingId;
      }

      missingId = "bottomLl";
      LinearLayout bottomLl = rootView.findViewById(R.id.bottom_ll);
      if (bottomLl == null) {
        break missingId;
      }

      missingId = "changeTv";
      TextView changeTv = rootView.findViewById(R.id.change_tv);
      if (changeTv == null) {
        break missingId;
      }

      missingId = "forgetTv";
      TextView forgetTv = rootView.findViewById(R.id.forget_tv);
      if (forgetTv == null) {
        break missingId;
      }

      missingId = "loginBtn";
      Button loginBtn = rootView.findViewById(R.id.login_btn);
      if (loginBtn == null) {
        break missingId;
      }

      missingId = "nameEt";
      EditText nameEt = rootView.findViewById(R.id.name_et);
      if (nameEt == null) {
        break missingId;
      }

      missingId = "otherLoginLl";
      LinearLayout otherLoginLl = rootView.findViewById(R.id.otherLogin_ll);
      if (otherLoginLl == null) {
        break missingId;
      }

      missingId = "otherLoginTitleLl";
      LinearLayout otherLoginTitleLl = rootView.findViewById(R.id.otherLogin_title_ll);
      if (otherLoginTitleLl == null) {
        break missingId;
      }

      missingId = "passwordEt";
      EditText passwordEt = rootView.findViewById(R.id.password_et);
      if (passwordEt == null) {
        break missingId;
      }

      missingId = "passwordLl";
      RelativeLayout passwordLl = rootView.findViewById(R.id.password_ll);
      if (passwordLl == null) {
        break missingId;
      }

      missingId = "qqloginImg";
      ImageView qqLoginImg = rootView.findViewById(R.id.qqlogin_img);
      if (qqLoginImg == null) {
        break missingId;
      }

      missingId = "sendCodeTv";
      TextView sendCodeTv = rootView.findViewById(R.id.sendCode_tv);
      if (sendCodeTv == null) {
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
      // Built right after its null check, so ToolbarBinding.bind is only ever called with a view
      // that exists.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      missingId = "view1";
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      missingId = "wechatloginImg";
      ImageView wechatLoginImg = rootView.findViewById(R.id.wechatlogin_img);
      if (wechatLoginImg == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded.
      return new ActivityLoginBinding((RelativeLayout) rootView, agree1Tv, agreeImg, agreeLl,
          bottomLl, changeTv, forgetTv, loginBtn, nameEt, otherLoginLl, otherLoginTitleLl, passwordEt,
          passwordLl, qqLoginImg, sendCodeTv, titleTv, binding_toolbar, view1, wechatLoginImg);
    }
    // Only reached through a break, so missingId holds the name set just before the failed lookup;
    // a layout without R.id.login_btn yields "Missing required view with ID: loginBtn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
