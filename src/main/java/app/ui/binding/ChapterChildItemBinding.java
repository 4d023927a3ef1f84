/*
 * Gives typed, final references to the views of the chapter_child_item layout so callers can reach
 * them without repeated lookups. Instances come from inflate, which builds the layout and hands
 * its root to bind, or from bind alone on a root built elsewhere. bind finds every view by id
 * under that root and wraps the header container in its own WorkConfirmHeaderBinding. It then
 * passes all of them to the constructor, which only stores them; if any view is absent, bind
 * throws instead of returning a binding.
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

public final class ChapterChildItemBinding  implements ViewBinding {

  /**
   * The same object given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView classTv;

  /**
   * A nested binding rather than a view: bind builds it from the container with id header_ll, so
   * the header's own views are reached through this field.
   */
  @NonNull
  public final WorkConfirmHeaderBinding header;

  @NonNull
  public final TextView nowNumTv;

  @NonNull
  public final EditText numberEt;

  @NonNull
  public final TextView prepareNumTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView returnNumTv;

  @NonNull
  public final TextView skuTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unitTv;

  public ChapterChildItemBinding(@NonNull LinearLayout rootView, @NonNull TextView classTv,
      @NonNull WorkConfirmHeaderBinding header, @NonNull TextView nowNumTv,
      @NonNull EditText numberEt, @NonNull TextView prepareNumTv, @NonNull TextView remarkTv,
      @NonNull TextView returnNumTv, @NonNull TextView skuTv, @NonNull TextView titleTv,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.classTv = classTv;
    this.header = header;
    this.nowNumTv = nowNumTv;
    this.numberEt = numberEt;
    this.prepareNumTv = prepareNumTv;
    this.remarkTv = remarkTv;
    this.returnNumTv = returnNumTv;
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
  public static ChapterChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches separately below, so the parent only supplies layout
    // params; when attachToParent is true, parent must not be null or the addView call throws.
    View root = inflater.inflate(R.layout.chapter_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterChildItemBinding bind(@NonNull View rootView) {
    // Each lookup first records the name of its view, which is reported if the view is missing.
    String missingId;
    missingId: {
      missingId = "classTv";
      TextView classTv = rootView.findViewById(R.id.class_tv);
      if (classTv == null) {
        break missingId;
      }

      // The reported name is headerLl, naming the container found by header_ll, not the header
      // field.
      missingId = "headerLl";
      View header_ll = rootView.findViewById(R.id.header_ll);
      if (header_ll == null) {
        break missingId;
      }
      // Only reached once the container has been found, so the nested bind always receives a
      // non-null view.
      WorkConfirmHeaderBinding binding_header = WorkConfirmHeaderBinding.bind(header_ll);

      missingId = "nowNumTv";
      TextView nowNumTv = rootView.findViewById(R.id.nowNum_tv);
      if (nowNumTv == null) {
        break missingId;
      }

      missingId = "numberEt";
      EditText numberEt = rootView.findViewById(R.id.number_et);
      if (numberEt == null) {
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

      missingId = "returnNumTv";
      TextView returnNumTv = rootView.findViewById(R.id.returnNum_tv);
      if (returnNumTv == null) {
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

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ChapterChildItemBinding((LinearLayout) rootView, classTv, binding_header,
          nowNumTv, numberEt, prepareNumTv, remarkTv, returnNumTv, skuTv, titleTv, unitTv);
    }
    // Names just the first missing view in lookup order: with nowNumTv and unitTv both absent, the
    // message ends in nowNumTv because checking stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
