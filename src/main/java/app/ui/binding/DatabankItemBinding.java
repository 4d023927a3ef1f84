/*
 * Binds the databank_item layout, a RelativeLayout root holding two TextViews, a RecyclerView, an
 * inner RelativeLayout and a plain View. bind checks the five children in field order and
 * constructs the binding only after all are found. The inflate overloads just produce the view
 * tree and feed its root to bind, so every inflated binding has all fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;

import androidx.viewbinding.ViewBinding;

/**
 * 资料库的Item的ViewBinding类
 */
public final class DatabankItemBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView lookTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout totalRl;

  /**
   * A bare View with id view. It has no narrower type, so callers get only View methods on it.
   */
  @NonNull
  public final View view;

  public DatabankItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView lookTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv,
      @NonNull RelativeLayout totalRl, @NonNull View view) {
    this.rootView = rootView;
    this.lookTv = lookTv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.totalRl = totalRl;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatabankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatabankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the returned View is this layout's root rather than the
    // parent. Callers passing attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.databank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatabankItemBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported when its view is missing.
    String missingId;
    // A missing child breaks out of this block to the throw below, and the first null in lookup
    // order wins. With look_tv and view both absent, the message names lookTv.
    missingId: {
      missingId = "lookTv";
      TextView lookTv = rootView.findViewById(R.id.look_tv);
      if (lookTv == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "totalRl";
      RelativeLayout totalRl = rootView.findViewById(R.id.total_rl);
      if (totalRl == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      return new DatabankItemBinding((RelativeLayout) rootView, lookTv, recyclerView, titleTv,
          totalRl, view);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
