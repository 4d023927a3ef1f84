/*
 * Binds a child item layout that shows seven text fields and a header section under a LinearLayout
 * root. The header is an included view, and bind wraps it with WorkConfirmHeaderBinding between
 * the first and second text lookups. Every inflate path ends in bind, which walks the ids in a
 * fixed order and throws a NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import core.binding.BaseBinding;

public final class MaterialGetChildItemBinding implements BaseBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView classTv;

  /**
   * Created from the view with id header_ll; if that view is missing, the reported name is
   * "headerLl".
   */
  @NonNull
  public final WorkConfirmHeaderBinding headerLayout;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView prepareNumTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView skuTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unitTv;

  public MaterialGetChildItemBinding(@NonNull LinearLayout rootView, @NonNull TextView classTv,
      @NonNull WorkConfirmHeaderBinding headerLayout, @NonNull TextView numberTv,
      @NonNull TextView prepareNumTv, @NonNull TextView remarkTv, @NonNull TextView skuTv,
      @NonNull TextView titleTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.classTv = classTv;
    this.headerLayout = headerLayout;
    this.numberTv = numberTv;
    this.prepareNumTv = prepareNumTv;
    this.remarkTv = remarkTv;
    this.skuTv = skuTv;
    this.titleTv = titleTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialGetChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root are not turned into layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialGetChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attach is false; attaching is done by hand below when
    // asked.
    View root = inflater.inflate(R.layout.materialget_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialGetChildItemBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "classTv";
      TextView classTv = (TextView) rootView.findViewById(R.id.class_tv);
      if (classTv == null) {
        // The break jumps past the return to the throw; for example, a null classTv yields
        // "Missing required view with ID: classTv".
        break missingId;
      }

      missingId = "headerLl";
      View headerLl = rootView.findViewById(R.id.header_ll);
      if (headerLl == null) {
        break missingId;
      }
      // WorkConfirmHeaderBinding.bind runs on the found header view before the remaining text
      // views are checked.
      WorkConfirmHeaderBinding binding_headerLayout = WorkConfirmHeaderBinding.bind(headerLl);

      missingId = "numberTv";
      TextView numberTv = (TextView) rootView.findViewById(R.id.number_tv);
      if (numberTv == null) {
        break missingId;
      }

      missingId = "prepareNumTv";
      TextView prepareNumTv = (TextView) rootView.findViewById(R.id.prepareNum_tv);
      if (prepareNumTv == null) {
        break missingId;
      }

      missingId = "remarkTv";
      TextView remarkTv = (TextView) rootView.findViewById(R.id.remark_tv);
      if (remarkTv == null) {
        break missingId;
      }

      missingId = "skuTv";
      TextView skuTv = (TextView) rootView.findViewById(R.id.sku_tv);
      if (skuTv == null) {
        break missingId;
      }

      missingId = "titleTv";
      // The id title_tv is also looked up by other bindings in this package, but findViewById only
      // searches this root and its descendants, so those layouts do not interfere.
      TextView titleTv = (TextView) rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "unitTv";
      TextView unitTv = (TextView) rootView.findViewById(R.id.unit_tv);
      if (unitTv == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; any other root type fails here with
      // ClassCastException, even after all lookups succeeded.
      return new MaterialGetChildItemBinding((LinearLayout) rootView, classTv,
          binding_headerLayout, numberTv, prepareNumTv, remarkTv, skuTv, titleTv, unitTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
