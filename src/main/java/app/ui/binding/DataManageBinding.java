/*
 * Binds the data management screen. Its LinearLayout root holds an EditText, a RelativeLayout, two
 * LinearLayouts, five text views and five image views, plus the included toolbar wrapped in its
 * own ToolbarBinding. The inflate overloads create the tree from the activity layout and hand it
 * to bind, which checks fifteen IDs one after another. The binding is built only after every
 * lookup succeeds and ToolbarBinding.bind returns. The first missing ID instead ends bind with a
 * NullPointerException naming it, so callers never receive a partly filled binding.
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
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class DataManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText bankEt;

  @NonNull
  public final RelativeLayout cardRl;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final ImageView drivingLicenseIv;

  @NonNull
  public final LinearLayout drivingLicenseLl;

  @NonNull
  public final TextView drivingLicenseTv;

  @NonNull
  public final LinearLayout phoneLl;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ImageView sfz1Iv;

  @NonNull
  public final ImageView sfz2Iv;

  @NonNull
  public final ImageView sfzC1Iv;

  @NonNull
  public final ImageView sfzC2Iv;

  @NonNull
  public final TextView sfzTitle;

  @NonNull
  public final TextView starTv;

  /**
   * This is a nested binding rather than a View. bind creates it by passing the view with ID
   * toolbar to ToolbarBinding.bind, and the toolbar's parts are reached through that binding's
   * members.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public DataManageBinding(@NonNull LinearLayout rootView, @NonNull EditText bankEt,
      @NonNull RelativeLayout cardRl, @NonNull TextView commitTv,
      @NonNull ImageView drivingLicenseIv, @NonNull LinearLayout drivingLicenseLl,
      @NonNull TextView drivingLicenseTv, @NonNull LinearLayout phoneLl,
      @NonNull TextView phoneTv, @NonNull ImageView sfz1Iv, @NonNull ImageView sfz2Iv,
      @NonNull ImageView sfzC1Iv, @NonNull ImageView sfzC2Iv, @NonNull TextView sfzTitle,
      @NonNull TextView starTv, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bankEt = bankEt;
    this.cardRl = cardRl;
    this.commitTv = commitTv;
    this.drivingLicenseIv = drivingLicenseIv;
    this.drivingLicenseLl = drivingLicenseLl;
    this.drivingLicenseTv = drivingLicenseTv;
    this.phoneLl = phoneLl;
    this.phoneTv = phoneTv;
    this.sfz1Iv = sfz1Iv;
    this.sfz2Iv = sfz2Iv;
    this.sfzC1Iv = sfzC1Iv;
    this.sfzC2Iv = sfzC2Iv;
    this.sfzTitle = sfzTitle;
    this.starTv = starTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params. Attachment
    // happens only through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_data_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataManageBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its name for the error message.
    int id;
    String missingId;
    missingId: {
      // Lookups run in this order, and only the first absent ID is reported. With bank_et present
      // and card_rl absent, the message names cardRl and nothing after it is searched.
      id = R.id.bank_et;
      EditText bankEt = rootView.findViewById(id);
      if (bankEt == null) {
        missingId = "bankEt";
        break missingId;
      }

      id = R.id.card_rl;
      RelativeLayout cardRl = rootView.findViewById(id);
      if (cardRl == null) {
        missingId = "cardRl";
        break missingId;
      }

      id = R.id.commit_tv;
      TextView commitTv = rootView.findViewById(id);
      if (commitTv == null) {
        missingId = "commitTv";
        break missingId;
      }

      id = R.id.drivingLicense_iv;
      ImageView drivingLicenseIv = rootView.findViewById(id);
      if (drivingLicenseIv == null) {
        missingId = "drivingLicenseIv";
        break missingId;
      }

      id = R.id.drivingLicense_ll;
      LinearLayout drivingLicenseLl = rootView.findViewById(id);
      if (drivingLicenseLl == null) {
        missingId = "drivingLicenseLl";
        break missingId;
      }

      id = R.id.drivingLicense_tv;
      TextView drivingLicenseTv = rootView.findViewById(id);
      if (drivingLicenseTv == null) {
        missingId = "drivingLicenseTv";
        break missingId;
      }

      id = R.id.phone_ll;
      LinearLayout phoneLl = rootView.findViewById(id);
      if (phoneLl == null) {
        missingId = "phoneLl";
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        missingId = "phoneTv";
        break missingId;
      }

      id = R.id.sfz1_iv;
      ImageView sfz1Iv = rootView.findViewById(id);
      if (sfz1Iv == null) {
        missingId = "sfz1Iv";
        break missingId;
      }

      id = R.id.sfz2_iv;
      ImageView sfz2Iv = rootView.findViewById(id);
      if (sfz2Iv == null) {
        missingId = "sfz2Iv";
        break missingId;
      }

      id = R.id.sfzC1_iv;
      ImageView sfzC1Iv = rootView.findViewById(id);
      if (sfzC1Iv == null) {
        missingId = "sfzC1Iv";
        break missingId;
      }

      id = R.id.sfzC2_iv;
      ImageView sfzC2Iv = rootView.findViewById(id);
      if (sfzC2Iv == null) {
        missingId = "sfzC2Iv";
        break missingId;
      }

      id = R.id.sfz_title;
      TextView sfzTitle = rootView.findViewById(id);
      if (sfzTitle == null) {
        missingId = "sfzTitle";
        break missingId;
      }

      id = R.id.star_tv;
      TextView starTv = rootView.findViewById(id);
      if (starTv == null) {
        missingId = "starTv";
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View and handed to ToolbarBinding.bind only after the
      // null check. Any failure inside that call comes from ToolbarBinding, not from this method's
      // missing-ID message.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the activity layout's root to be a LinearLayout. Any other root type
      // fails with a ClassCastException instead of the missing-view message.
      return new DataManageBinding((LinearLayout) rootView, bankEt, cardRl, commitTv,
          drivingLicenseIv, drivingLicenseLl, drivingLicenseTv, phoneLl, phoneTv, sfz1Iv, sfz2Iv,
          sfzC1Iv, sfzC2Iv, sfzTitle, starTv, binding_toolbar);
    }
    // Only a break reaches here, so missingId is always assigned before concat. The message
    // carries the field-style name, such as sfzC1Iv, not the resource name sfzC1_iv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
