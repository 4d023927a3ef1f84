/*
 * Binds the include_toolbar layout: a RelativeLayout root holding a StatusBarView, three
 * ImageViews, four TextViews, a title RelativeLayout and a plain View. Other bindings call bind on
 * their included toolbar view to embed this one as a field, and inflate can also build it
 * standalone. bind resolves ten ids in a fixed order and throws naming the first that is absent,
 * so every field of a bind result is set.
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
import com.obmetia.baseliabrary.common.StatusBarView;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView clickTv;

  @NonNull
  public final TextView nodeDesc;

  @NonNull
  public final ImageView oneImg;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbarTitleRl;

  @NonNull
  public final ImageView twoImg;

  @NonNull
  public final View view1;

  public ToolbarBinding(@NonNull RelativeLayout root, @NonNull ImageView backImg,
      @NonNull TextView cancelTv, @NonNull TextView clickTv, @NonNull TextView nodeDesc,
      @NonNull ImageView oneImg, @NonNull StatusBarView statusBarView,
      @NonNull TextView titleTv, @NonNull RelativeLayout toolbarTitleRl,
      @NonNull ImageView twoImg, @NonNull View view1) {
    this.root = root;
    this.backImg = backImg;
    this.cancelTv = cancelTv;
    this.clickTv = clickTv;
    this.nodeDesc = nodeDesc;
    this.oneImg = oneImg;
    this.statusBarView = statusBarView;
    this.titleTv = titleTv;
    this.toolbarTitleRl = toolbarTitleRl;
    this.twoImg = twoImg;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent gives layout params only. The inflater does not attach, so the inflated root is
    // returned and addView attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    String missingId;
    // In this labeled block, each failed lookup breaks out with missingId already set to that
    // view's name. Only a complete run reaches the return inside it.
    missingId: {
      missingId = "backImg";
      ImageView backImg = (ImageView) rootView.findViewById(R.id.back_img);
      if (backImg == null) {
        break missingId;
      }

      missingId = "cancelTv";
      TextView cancelTv = (TextView) rootView.findViewById(R.id.cancel_tv);
      if (cancelTv == null) {
        break missingId;
      }

      missingId = "clickTv";
      TextView clickTv = (TextView) rootView.findViewById(R.id.click_tv);
      if (clickTv == null) {
        break missingId;
      }

      missingId = "nodeDesc";
      TextView nodeDesc = (TextView) rootView.findViewById(R.id.nodeDesc);
      if (nodeDesc == null) {
        break missingId;
      }

      missingId = "oneImg";
      ImageView oneImg = (ImageView) rootView.findViewById(R.id.one_img);
      if (oneImg == null) {
        break missingId;
      }

      missingId = "statusBarView";
      // The view under statusBarView must be a StatusBarView or this cast throws
      // ClassCastException.
      StatusBarView statusBarView = (StatusBarView) rootView.findViewById(R.id.statusBarView);
      if (statusBarView == null) {
        break missingId;
      }

      missingId = "titleTv";
      // The field titleTv is bound to the id toolbar_title, not title_tv, and a miss is reported
      // as "titleTv".
      TextView titleTv = (TextView) rootView.findViewById(R.id.toolbar_title);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "toolbarTitleRl";
      RelativeLayout toolbarTitleRl = (RelativeLayout) rootView.findViewById(R.id.toolbar_title_rl);
      if (toolbarTitleRl == null) {
        break missingId;
      }

      missingId = "twoImg";
      ImageView twoImg = (ImageView) rootView.findViewById(R.id.two_img);
      if (twoImg == null) {
        break missingId;
      }

      missingId = "view1";
      // view1 is taken as a plain View, so no cast applies to it.
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      // Eleven arguments are passed in constructor order. The root cast requires a RelativeLayout,
      // which also applies when another binding passes its included toolbar view here.
      return new ToolbarBinding((RelativeLayout) rootView, backImg, cancelTv, clickTv, nodeDesc,
          oneImg, statusBarView, titleTv, toolbarTitleRl, twoImg, view1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
