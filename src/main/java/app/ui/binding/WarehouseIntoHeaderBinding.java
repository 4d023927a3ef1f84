/*
 * Binds the warehouse_into_header layout, a LinearLayout root with four TextViews and an
 * ImageView. inflate builds the tree and delegates to bind, which looks each child up once by id
 * in field order and throws on the first that is absent, naming it in the message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import androidx.viewbinding.ViewBinding;

public final class WarehouseIntoHeaderBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView nameTitleTv;

  @NonNull
  public final TextView priceNameTv;

  @NonNull
  public final TextView priceTitleTv;

  @NonNull
  public final ImageView projectNameIv;

  @NonNull
  public final TextView projectNameTv;

  public WarehouseIntoHeaderBinding(@NonNull LinearLayout root, @NonNull TextView nameTitleTv,
      @NonNull TextView priceNameTv, @NonNull TextView priceTitleTv,
      @NonNull ImageView projectNameIv, @NonNull TextView projectNameTv) {
    this.root = root;
    this.nameTitleTv = nameTitleTv;
    this.priceNameTv = priceNameTv;
    this.priceTitleTv = priceTitleTv;
    this.projectNameIv = projectNameIv;
    this.projectNameTv = projectNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WarehouseIntoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseIntoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only supplies layout params. addView below attaches the
    // root when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.warehouse_into_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseIntoHeaderBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    String missingId;
    // missingId is reassigned before every lookup, so at the throw it holds the first absent
    // view's name. For example, if priceName_tv is missing, nameTitle_tv was found and the message
    // ends in "priceNameTv".
    missingId: {
      missingId = "nameTitleTv";
      TextView nameTitleTv = (TextView) rootView.findViewById(R.id.nameTitle_tv);
      if (nameTitleTv == null) {
        break missingId;
      }

      missingId = "priceNameTv";
      TextView priceNameTv = (TextView) rootView.findViewById(R.id.priceName_tv);
      if (priceNameTv == null) {
        break missingId;
      }

      missingId = "priceTitleTv";
      TextView priceTitleTv = (TextView) rootView.findViewById(R.id.priceTitle_tv);
      if (priceTitleTv == null) {
        break missingId;
      }

      missingId = "projectNameIv";
      // Unlike the lookups around it, this one is cast to ImageView, so a view of another type
      // under projectName_iv throws ClassCastException.
      ImageView projectNameIv = (ImageView) rootView.findViewById(R.id.projectName_iv);
      if (projectNameIv == null) {
        break missingId;
      }

      missingId = "projectNameTv";
      TextView projectNameTv = (TextView) rootView.findViewById(R.id.projectName_tv);
      if (projectNameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and the arguments follow the constructor
      // order.
      return new WarehouseIntoHeaderBinding((LinearLayout) rootView, nameTitleTv, priceNameTv,
          priceTitleTv, projectNameIv, projectNameTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
