/*
 * Binds the tab_item layout, whose RelativeLayout root contains two TextViews, a LinearLayout and
 * a plain View. bind checks the four children by id in field order and only then builds the
 * binding. A missing child ends the method with a NullPointerException naming it. The inflate
 * overloads differ only in whether a parent is supplied and attached.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import androidx.viewbinding.ViewBinding;

/**
 * Tab的Item的ViewBinding类
 */
public final class TabItemBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView classifyTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * A plain View with id view; callers get only View methods on it.
   */
  @NonNull
  public final View view;

  public TabItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView classifyTv,
      @NonNull TextView numberTv, @NonNull LinearLayout titleLl, @NonNull View view) {
    this.rootView = rootView;
    this.classifyTv = classifyTv;
    this.numberTv = numberTv;
    this.titleLl = titleLl;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is left to addView so that bind receives the tab root, not the parent. Passing
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported when its view is missing.
    String missingId;
    // Only the first missing child is named. With number_tv and view both absent, the message says
    // numberTv.
    missingId: {
      missingId = "classifyTv";
      TextView classifyTv = rootView.findViewById(R.id.classify_tv);
      if (classifyTv == null) {
        break missingId;
      }

      missingId = "numberTv";
      TextView numberTv = rootView.findViewById(R.id.number_tv);
      if (numberTv == null) {
        break missingId;
      }

      missingId = "titleLl";
      LinearLayout titleLl = rootView.findViewById(R.id.title_ll);
      if (titleLl == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new TabItemBinding((RelativeLayout) rootView, classifyTv, numberTv, titleLl, view);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
