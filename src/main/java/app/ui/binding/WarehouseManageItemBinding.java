/*
 * Binds the warehouse_manage_item layout: a RelativeLayout root with two TextViews, an ImageView,
 * a plain View and an inner RelativeLayout. inflate creates the tree and hands it to bind, which
 * resolves five ids in order and throws naming the first absent one.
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

import androidx.viewbinding.ViewBinding;

public final class WarehouseManageItemBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final View lineV;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout total;

  public WarehouseManageItemBinding(@NonNull RelativeLayout root, @NonNull TextView headerTv,
      @NonNull View lineV, @NonNull ImageView logoIv, @NonNull TextView titleTv,
      @NonNull RelativeLayout total) {
    this.root = root;
    this.headerTv = headerTv;
    this.lineV = lineV;
    this.logoIv = logoIv;
    this.titleTv = titleTv;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WarehouseManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below, so the inflated root is what bind
    // receives. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.warehouse_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseManageItemBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    String missingId;
    // Each failed lookup breaks to the throw with missingId set. For example, if logo_iv is
    // missing, headerTv and lineV were found, and title_tv and total are never looked up.
    missingId: {
      missingId = "headerTv";
      TextView headerTv = (TextView) rootView.findViewById(R.id.header_tv);
      if (headerTv == null) {
        break missingId;
      }

      missingId = "lineV";
      // Fetched as a plain View with no cast, so any view type under line_v is accepted.
      View lineV = rootView.findViewById(R.id.line_v);
      if (lineV == null) {
        break missingId;
      }

      missingId = "logoIv";
      ImageView logoIv = (ImageView) rootView.findViewById(R.id.logo_iv);
      if (logoIv == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = (TextView) rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "total";
      RelativeLayout total = (RelativeLayout) rootView.findViewById(R.id.total);
      if (total == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout. The inner RelativeLayout found under total is a
      // separate view from that root.
      return new WarehouseManageItemBinding((RelativeLayout) rootView, headerTv, lineV, logoIv,
          titleTv, total);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
