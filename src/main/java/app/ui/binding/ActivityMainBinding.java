/*
 * Holds direct references to the views of the activity_main layout, so callers read fields instead
 * of repeating findViewById. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up seven child views by ID, stops at the first one that is absent, and otherwise
 * builds this holder around the RelativeLayout root. The fields are final, so a binding always
 * reflects the tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadioButton homeRb;

  @NonNull
  public final RadioButton libraryRb;

  @NonNull
  public final RadioButton meRb;

  @NonNull
  public final RadioButton orderRb;

  @NonNull
  public final FrameLayout replaceFl;

  @NonNull
  public final RadioGroup switchRg;

  @NonNull
  public final View view;

  /**
   * Stores the views exactly as given; bind is the path that checks each one for null before
   * calling this.
   */
  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton homeRb,
      @NonNull RadioButton libraryRb, @NonNull RadioButton meRb, @NonNull RadioButton orderRb,
      @NonNull FrameLayout replaceFl, @NonNull RadioGroup switchRg, @NonNull View view) {
    this.rootView = rootView;
    this.homeRb = homeRb;
    this.libraryRb = libraryRb;
    this.meRb = meRb;
    this.orderRb = orderRb;
    this.replaceFl = replaceFl;
    this.switchRg = switchRg;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, so whatever container
    // adds it later applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build matching LayoutParams
    // and still return the inflated root; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    String missingId;
    // The label shares the variable's name, which Java allows; each failed lookup records a name
    // and breaks past the return to the throw below.
    missingId: {
      RadioButton homeRb = rootView.findViewById(R.id.home_rb);
      if (homeRb == null) {
        missingId = "homeRb";
        break missingId;
      }

      RadioButton libraryRb = rootView.findViewById(R.id.library_rb);
      if (libraryRb == null) {
        missingId = "libraryRb";
        break missingId;
      }

      RadioButton meRb = rootView.findViewById(R.id.me_rb);
      if (meRb == null) {
        missingId = "meRb";
        break missingId;
      }

      RadioButton orderRb = rootView.findViewById(R.id.order_rb);
      if (orderRb == null) {
        missingId = "orderRb";
        break missingId;
      }

      FrameLayout replaceFl = rootView.findViewById(R.id.replace_fl);
      if (replaceFl == null) {
        missingId = "replaceFl";
        break missingId;
      }

      RadioGroup switchRg = rootView.findViewById(R.id.switch_rg);
      if (switchRg == null) {
        missingId = "switchRg";
        break missingId;
      }

      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        missingId = "view";
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; reaching this line
      // means all seven lookups found a view.
      return new ActivityMainBinding((RelativeLayout) rootView, homeRb, libraryRb, meRb, orderRb,
          replaceFl, switchRg, view);
    }
    // Reached only through a break. If home_rb and view are both absent, the message names homeRb,
    // because checks run in field order and the first miss wins.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
