/*
 * Binds a news list item: a RelativeLayout root with an ImageView, a GeneralRoundLinearLayout, two
 * text views, another RelativeLayout and a plain View. inflate builds the item from its layout,
 * and bind looks each child up by ID. bind returns the binding only when all six are present and
 * otherwise throws with the name of the first one missing. The three-argument inflate takes a
 * parent container so the item's layout params come from it.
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
import com.minminaya.widget.GeneralRoundLinearLayout;

public final class NewsListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final GeneralRoundLinearLayout iconLl;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout totalLl;

  /**
   * Typed as View, so any view class with the ID view1_v satisfies the lookup.
   */
  @NonNull
  public final View view1V;

  public NewsListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconIv,
      @NonNull GeneralRoundLinearLayout iconLl, @NonNull TextView timeTv,
      @NonNull TextView titleTv, @NonNull RelativeLayout totalLl, @NonNull View view1V) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.iconLl = iconLl;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.totalLl = totalLl;
    this.view1V = view1V;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater but not attached to, so its layout params apply.
    // addView below dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.news_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        missingId = "iconIv";
        break missingId;
      }

      id = R.id.icon_ll;
      // findViewById is generic, so the assignment casts implicitly. A view of another class under
      // icon_ll throws a ClassCastException here rather than being reported missing.
      GeneralRoundLinearLayout iconLl = rootView.findViewById(id);
      if (iconLl == null) {
        missingId = "iconLl";
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        missingId = "timeTv";
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        missingId = "titleTv";
        break missingId;
      }

      id = R.id.total_ll;
      RelativeLayout totalLl = rootView.findViewById(id);
      if (totalLl == null) {
        missingId = "totalLl";
        break missingId;
      }

      id = R.id.view1_v;
      View view1V = rootView.findViewById(id);
      if (view1V == null) {
        missingId = "view1V";
        break missingId;
      }

      // The root cast matches the RelativeLayout root field. A different root class fails with a
      // ClassCastException.
      return new NewsListItemBinding((RelativeLayout) rootView, iconIv, iconLl, timeTv, titleTv,
          totalLl, view1V);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
