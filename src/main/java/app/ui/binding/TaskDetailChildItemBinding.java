/*
 * Binds taskdetail_child_item by keeping nine child views under a LinearLayout root as final
 * fields: seven TextViews, one EditText and one plain View. inflate builds the tree and hands it
 * to bind. bind looks up each child in a fixed order and returns an instance only if every lookup
 * succeeds. Otherwise it throws NullPointerException naming the first view not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class TaskDetailChildItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView classTv;

  /**
   * Typed only as View, so any view class under R.id.header_ll is accepted.
   */
  @NonNull
  public final View headerLl;

  /**
   * The only editable view here; bind needs an EditText under R.id.number_et, or the assignment
   * fails with ClassCastException.
   */
  @NonNull
  public final EditText numberEt;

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

  /**
   * Stores all ten arguments unchecked; only bind guarantees that they are non-null.
   */
  public TaskDetailChildItemBinding(@NonNull LinearLayout rootView, @NonNull TextView classTv,
      @NonNull View headerLl, @NonNull EditText numberEt, @NonNull TextView numberTv,
      @NonNull TextView prepareNumTv, @NonNull TextView remarkTv, @NonNull TextView skuTv,
      @NonNull TextView titleTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.classTv = classTv;
    this.headerLl = headerLl;
    this.numberEt = numberEt;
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
  public static TaskDetailChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.taskdetail_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailChildItemBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view turns out to be missing.
    String missingId;
    // Nine lookups run in field order; the first missing one breaks out, so later missing views go
    // unreported.
    missingId: {
      missingId = "classTv";
      TextView classTv = rootView.findViewById(R.id.class_tv);
      if (classTv == null) {
        break missingId;
      }

      missingId = "headerLl";
      // Accepted as a plain View with no cast, so only its absence can make bind fail here.
      View headerLl = rootView.findViewById(R.id.header_ll);
      if (headerLl == null) {
        break missingId;
      }

      missingId = "numberEt";
      EditText numberEt = rootView.findViewById(R.id.number_et);
      if (numberEt == null) {
        break missingId;
      }

      missingId = "numberTv";
      TextView numberTv = rootView.findViewById(R.id.number_tv);
      if (numberTv == null) {
        break missingId;
      }

      missingId = "prepareNumTv";
      TextView prepareNumTv = rootView.findViewById(R.id.prepareNum_tv);
      if (prepareNumTv == null) {
        break missingId;
      }

      missingId = "remarkTv";
      TextView remarkTv = rootView.findViewById(R.id.remark_tv);
      if (remarkTv == null) {
        break missingId;
      }

      missingId = "skuTv";
      TextView skuTv = rootView.findViewById(R.id.sku_tv);
      if (skuTv == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "unitTv";
      TextView unitTv = rootView.findViewById(R.id.unit_tv);
      if (unitTv == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a LinearLayout fails the
      // cast.
      return new TaskDetailChildItemBinding((LinearLayout) rootView, classTv, headerLl, numberEt,
          numberTv, prepareNumTv, remarkTv, skuTv, titleTv, unitTv);
    }
    // For example, a layout without R.id.prepareNum_tv produces "Missing required view with ID:
    // prepareNumTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
