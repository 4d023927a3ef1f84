/*
 * Holds typed references to the child views of the activity_joinapply layout, so callers use
 * fields instead of repeated lookups. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up each required id in a fixed order, wraps the two included sections
 * in their own binding types, and builds the instance through the constructor. A missing id ends
 * bind with a NullPointerException naming that id, so an instance comes out of bind only when
 * every listed view was found. All fields are final and set once, tying the object to one inflated
 * hierarchy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class JoinApplyBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the view it receives to that class; getRoot returns this
   * same reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cardLayout;

  /**
   * A nested binding built from the view with id commitSuccess_ll, not the view itself. The same
   * holds for toolbar, so their children are reached through those objects' own fields.
   */
  @NonNull
  public final CommitStatusBinding commitSuccess;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final ImageView drivingLicenseIcon;

  @NonNull
  public final LinearLayout drivingLicenseLayout;

  @NonNull
  public final TextView drivingLicenseText;

  @NonNull
  public final NestedScrollView inputScrollView;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final EditText plateEdit;

  @NonNull
  public final LinearLayout plateLayout;

  @NonNull
  public final TextView plateText;

  @NonNull
  public final ImageView sfzFrontIcon;

  @NonNull
  public final ImageView sfzBackIcon;

  @NonNull
  public final ImageView sfzCopyFrontIcon;

  @NonNull
  public final ImageView sfzCopyBackIcon;

  @NonNull
  public final TextView sfzHintText;

  @NonNull
  public final TextView sfzTitleText;

  @NonNull
  public final TextView starText;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LinearLayout vehicleLicenseLayout;

  @NonNull
  public final TextView vehicleLicenseText;

  @NonNull
  public final RecyclerView vehicleLicenseList;

  /**
   * Argument order must match the call at the end of bind. Many parameters share a type, so
   * swapping two of them still compiles but wires the wrong views.
   */
  public JoinApplyBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cardLayout,
      @NonNull CommitStatusBinding commitSuccess, @NonNull TextView commitText,
      @NonNull ImageView drivingLicenseIcon, @NonNull LinearLayout drivingLicenseLayout,
      @NonNull TextView drivingLicenseText, @NonNull NestedScrollView inputScrollView,
      @NonNull EditText nameEdit, @NonNull LinearLayout nameLayout, @NonNull TextView nameText,
      @NonNull EditText phoneEdit, @NonNull LinearLayout phoneLayout, @NonNull TextView phoneText,
      @NonNull EditText plateEdit, @NonNull LinearLayout plateLayout, @NonNull TextView plateText,
      @NonNull ImageView sfzFrontIcon, @NonNull ImageView sfzBackIcon,
      @NonNull ImageView sfzCopyFrontIcon, @NonNull ImageView sfzCopyBackIcon,
      @NonNull TextView sfzHintText, @NonNull TextView sfzTitleText, @NonNull TextView starText,
      @NonNull ToolbarBinding toolbar, @NonNull LinearLayout vehicleLicenseLayout,
      @NonNull TextView vehicleLicenseText, @NonNull RecyclerView vehicleLicenseList) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.commitSuccess = commitSuccess;
    this.commitText = commitText;
    this.drivingLicenseIcon = drivingLicenseIcon;
    this.drivingLicenseLayout = drivingLicenseLayout;
    this.drivingLicenseText = drivingLicenseText;
    this.inputScrollView = inputScrollView;
    this.nameEdit = nameEdit;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.plateEdit = plateEdit;
    this.plateLayout = plateLayout;
    this.plateText = plateText;
    this.sfzFrontIcon = sfzFrontIcon;
    this.sfzBackIcon = sfzBackIcon;
    this.sfzCopyFrontIcon = sfzCopyFrontIcon;
    this.sfzCopyBackIcon = sfzCopyBackIcon;
    this.sfzHintText = sfzHintText;
    this.sfzTitleText = sfzTitleText;
    this.starText = starText;
    this.toolbar = toolbar;
    this.vehicleLicenseLayout = vehicleLicenseLayout;
    this.vehicleLicenseText = vehicleLicenseText;
    this.vehicleLicenseList = vehicleLicenseList;
  }

  /**
   * Returns the view bind received, already cast to LinearLayout, so callers need no cast of their
   * own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent to build layout parameters for the root from.
   */
  @NonNull
  public static JoinApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build the root's layout
    // parameters from parent while still returning the inflated root. With true it would return
    // parent instead, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.activity_joinapply, parent, false);
    // When attachToParent is true, the view is added here through addView, so parent must be
    // non-null in that case; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinApplyBinding bind(@NonNull View rootView) {
    // missingId is set to a name just before each lookup, so whichever break fires leaves it
    // holding the name of the view not found. The names follow the layout ids in camel case
    // (card_rl gives "cardRl", vl_rv gives "vlRv"), not the field names.
    String missingId;
    // The labeled block gives every failure one exit: a break skips the remaining lookups and the
    // return, and lands on the throw after the block.
    missingId: {
      missingId = "cardRl";
      // findViewById searches rootView and its descendants. The result goes into a typed local, so
      // a view with this id but of another class fails with ClassCastException here, not through
      // the missingId path.
      RelativeLayout cardLayout = rootView.findViewById(R.id.card_rl);
      if (cardLayout == null) {
        break missingId;
      }

      missingId = "commitSuccessLl";
      View commitSuccess = rootView.findViewById(R.id.commitSuccess_ll);
      if (commitSuccess == null) {
        break missingId;
      }
      // Reached only after the null check, so CommitStatusBinding.bind is handed the view that was
      // found, looked up as a plain View for this wrapping.
      CommitStatusBinding binding_commitSuccess = CommitStatusBinding.bind(commitSuccess);

      // Example: card_rl and commitSuccess_ll are present but commit_tv is absent. This check
      // breaks with missingId equal to "commitTv", and the message reads "Missing required view
      // with ID: commitTv".
      missingId = "commitTv";
      TextView commitText = rootView.findViewById(R.id.commit_tv);
      if (commitText == null) {
        break missingId;
      }

      missingId = "drivingLicenseIv";
      ImageView drivingLicenseIcon = rootView.findViewById(R.id.drivingLicense_iv);
      if (drivingLicenseIcon == null) {
        break missingId;
      }

      missingId = "drivingLicenseLl";
      LinearLayout drivingLicenseLayout = rootView.findViewById(R.id.drivingLicense_ll);
      if (drivingLicenseLayout == null) {
        break missingId;
      }

      missingId = "drivingLicenseTv";
      TextView drivingLicenseText = rootView.findViewById(R.id.drivingLicense_tv);
      if (drivingLicenseText == null) {
        break missingId;
      }

      missingId = "inputSl";
      NestedScrollView inputScrollView = rootView.findViewById(R.id.input_sl);
      if (inputScrollView == null) {
        break missingId;
      }

      missingId = "nameEt";
      EditText nameEdit = rootView.findViewById(R.id.name_et);
      if (nameEdit == null) {
        break missingId;
      }

      missingId = "nameLl";
      LinearLayout nameLayout = rootView.findViewById(R.id.name_ll);
      if (nameLayout == null) {
        break missingId;
      }

      missingId = "nameTv";
      TextView nameText = rootView.findViewById(R.id.name_tv);
      if (nameText == null) {
        break missingId;
      }

      missingId = "phoneEt";
      EditText phoneEdit = rootView.findViewById(R.id.phone_et);
      if (phoneEdit == null) {
        break missingId;
      }

      missingId = "phoneLl";
      LinearLayout phoneLayout = rootView.findViewById(R.id.phone_ll);
      if (phoneLayout == null) {
        break missingId;
      }

      missingId = "phoneTv";
      TextView phoneText = rootView.findViewById(R.id.phone_tv);
      if (phoneText == null) {
        break missingId;
      }

      missingId = "plateEt";
      EditText plateEdit = rootView.findViewById(R.id.plate_et);
      if (plateEdit == null) {
        break missingId;
      }

      missingId = "plateLl";
      LinearLayout plateLayout = rootView.findViewById(R.id.plate_ll);
      if (plateLayout == null) {
        break missingId;
      }

      missingId = "plateTv";
      TextView plateText = rootView.findViewById(R.id.plate_tv);
      if (plateText == null) {
        break missingId;
      }

      missingId = "sfz1Iv";
      ImageView sfzFrontIcon = rootView.findViewById(R.id.sfz1_iv);
      if (sfzFrontIcon == null) {
        break missingId;
      }

      missingId = "sfz2Iv";
      ImageView sfzBackIcon = rootView.findViewById(R.id.sfz2_iv);
      if (sfzBackIcon == null) {
        break missingId;
      }

      missingId = "sfzC1Iv";
      ImageView sfzCopyFrontIcon = rootView.findViewById(R.id.sfzC1_iv);
      if (sfzCopyFrontIcon == null) {
        break missingId;
      }

      missingId = "sfzC2Iv";
      ImageView sfzCopyBackIcon = rootView.findViewById(R.id.sfzC2_iv);
      if (sfzCopyBackIcon == null) {
        break missingId;
      }

      missingId = "sfzHintTv";
      TextView sfzHintText = rootView.findViewById(R.id.sfz_hint_tv);
      if (sfzHintText == null) {
        break missingId;
      }

      missingId = "sfzTitle";
      TextView sfzTitleText = rootView.findViewById(R.id.sfz_title);
      if (sfzTitleText == null) {
        break missingId;
      }

      missingId = "starTv";
      TextView starText = rootView.findViewById(R.id.star_tv);
      if (starText == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // As with commitSuccess, the toolbar view is wrapped in ToolbarBinding only after the null
      // check, and the wrapper is what gets stored.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      missingId = "vehicleLicenseLl";
      LinearLayout vehicleLicenseLayout = rootView.findViewById(R.id.vehicleLicense_ll);
      if (vehicleLicenseLayout == null) {
        break missingId;
      }

      missingId = "vehicleLicenseTv";
      TextView vehicleLicenseText = rootView.findViewById(R.id.vehicleLicense_tv);
      if (vehicleLicenseText == null) {
        break missingId;
      }

      missingId = "vlRv";
      RecyclerView vehicleLicenseList = rootView.findViewById(R.id.vl_rv);
      if (vehicleLicenseList == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast is the only type check on the root
      // itself and throws ClassCastException if the view given to bind is not a LinearLayout.
      return new JoinApplyBinding((LinearLayout) rootView, cardLayout, binding_commitSuccess,
          commitText, drivingLicenseIcon, drivingLicenseLayout, drivingLicenseText,
          inputScrollView, nameEdit, nameLayout, nameText, phoneEdit, phoneLayout, phoneText,
          plateEdit, plateLayout, plateText, sfzFrontIcon, sfzBackIcon, sfzCopyFrontIcon,
          sfzCopyBackIcon, sfzHintText, sfzTitleText, starText, binding_toolbar,
          vehicleLicenseLayout, vehicleLicenseText, vehicleLicenseList);
    }
    // Reached only through a break, with missingId naming the first id in lookup order that was
    // not found. Ids after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
