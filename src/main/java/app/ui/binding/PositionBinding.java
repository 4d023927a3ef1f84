/*
 * Binds a layout with a RelativeLayout root holding fourteen named children: text views, an input
 * field, an image view, two RecyclerViews, inner layouts and a toolbar section wrapped in
 * ToolbarBinding. Unlike DataBankBinding, this class keeps searchRl as a raw RelativeLayout rather
 * than a nested binding. bind resolves the ids one by one in the order the fields are declared,
 * and the first absent id becomes the message of a NullPointerException. inflate always ends in
 * bind, so both paths share that rule.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;

import core.binding.BaseBinding;

public final class PositionBinding implements BaseBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final RecyclerView letterRv;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held as the RelativeLayout itself, so any children it has get no fields of their own in this
   * class.
   */
  @NonNull
  public final RelativeLayout searchRl;

  @NonNull
  public final TextView showCityTv;

  @NonNull
  public final LinearLayout showLl;

  @NonNull
  public final TextView showTv;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView topChar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView unlimitedTv;

  public PositionBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialog,
      @NonNull EditText inputEt, @NonNull RecyclerView letterRv, @NonNull ImageView locationIv,
      @NonNull TextView locationTv, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout searchRl, @NonNull TextView showCityTv, @NonNull LinearLayout showLl,
      @NonNull TextView showTv, @NonNull ToolbarBinding toolbar, @NonNull TextView topChar,
      @NonNull LinearLayout topLayout, @NonNull TextView unlimitedTv) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.inputEt = inputEt;
    this.letterRv = letterRv;
    this.locationIv = locationIv;
    this.locationTv = locationTv;
    this.recyclerView = recyclerView;
    this.searchRl = searchRl;
    this.showCityTv = showCityTv;
    this.showLl = showLl;
    this.showTv = showTv;
    this.toolbar = toolbar;
    this.topChar = topChar;
    this.topLayout = topLayout;
    this.unlimitedTv = unlimitedTv;
  }

  /**
   * The return type narrows to RelativeLayout, matching the cast done in bind, so callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the RelativeLayout root, which bind casts; with
    // true, the parent would come back instead.
    View root = inflater.inflate(R.layout.activity_position, parent, false);
    // When the flag is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositionBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    // The labelled block and the variable share the name missingId; Java keeps labels in a
    // separate namespace, so each break leaves the block and reaches the throw.
    missingId: {
      missingId = "dialog";
      TextView dialog = (TextView) rootView.findViewById(R.id.dialog);
      if (dialog == null) {
        break missingId;
      }

      missingId = "inputEt";
      // A view with this id that is not an EditText fails the cast with ClassCastException before
      // the null test.
      EditText inputEt = (EditText) rootView.findViewById(R.id.input_et);
      if (inputEt == null) {
        break missingId;
      }

      missingId = "letterRv";
      RecyclerView letterRv = (RecyclerView) rootView.findViewById(R.id.letter_rv);
      if (letterRv == null) {
        break missingId;
      }

      missingId = "locationIv";
      ImageView locationIv = (ImageView) rootView.findViewById(R.id.location_iv);
      if (locationIv == null) {
        break missingId;
      }

      missingId = "locationTv";
      TextView locationTv = (TextView) rootView.findViewById(R.id.location_tv);
      if (locationTv == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "searchRl";
      // Cast straight to RelativeLayout, so a different view type under this id fails here rather
      // than in a nested binding.
      RelativeLayout searchRl = (RelativeLayout) rootView.findViewById(R.id.search_rl);
      if (searchRl == null) {
        break missingId;
      }

      missingId = "showCityTv";
      TextView showCityTv = (TextView) rootView.findViewById(R.id.show_city_tv);
      if (showCityTv == null) {
        break missingId;
      }

      missingId = "showLl";
      LinearLayout showLl = (LinearLayout) rootView.findViewById(R.id.show_ll);
      if (showLl == null) {
        break missingId;
      }

      missingId = "showTv";
      TextView showTv = (TextView) rootView.findViewById(R.id.show_tv);
      if (showTv == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is built midway through the lookups; if any of the three
      // later lookups fails, it is dropped and that later name is reported.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      missingId = "topChar";
      TextView topChar = (TextView) rootView.findViewById(R.id.top_char);
      if (topChar == null) {
        break missingId;
      }

      missingId = "topLayout";
      LinearLayout topLayout = (LinearLayout) rootView.findViewById(R.id.top_layout);
      if (topLayout == null) {
        break missingId;
      }

      missingId = "unlimitedTv";
      TextView unlimitedTv = (TextView) rootView.findViewById(R.id.unlimited_tv);
      if (unlimitedTv == null) {
        // Reaching this break means all thirteen earlier views were found, and the message reads
        // "Missing required view with ID: unlimitedTv".
        break missingId;
      }

      // The cast root and the fourteen children go into the constructor in the same order as the
      // fields are declared.
      return new PositionBinding((RelativeLayout) rootView, dialog, inputEt, letterRv, locationIv,
          locationTv, recyclerView, searchRl, showCityTv, showLl, showTv, binding_toolbar, topChar,
          topLayout, unlimitedTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
