/*
 * Gives typed access to the seven child views of the search_top_common layout under a
 * RelativeLayout root, including an EditText, image views and a LinearLayout. inflate produces the
 * view tree and feeds its root to bind. bind resolves each child by id in constructor order and
 * creates the object once every lookup succeeds. The fields are final, so a binding keeps
 * referring to the views it was built with.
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

public final class SearchTopCommonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView searchCancelTv;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout selectLl;

  @NonNull
  public final ImageView yearIv;

  @NonNull
  public final TextView yearTv;

  public SearchTopCommonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIv,
      @NonNull EditText inputEt, @NonNull TextView searchCancelTv, @NonNull ImageView searchIv,
      @NonNull LinearLayout selectLl, @NonNull ImageView yearIv, @NonNull TextView yearTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.inputEt = inputEt;
    this.searchCancelTv = searchCancelTv;
    this.searchIv = searchIv;
    this.selectLl = selectLl;
    this.yearIv = yearIv;
    this.yearTv = yearTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTopCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTopCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent.
    // When attachToParent is true the root is added with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.search_top_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTopCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "deleteIv";
      // Each local's declared type is the target of findViewById's generic return, so a layout
      // widget of a different class fails with ClassCastException at the assignment.
      ImageView deleteIv = rootView.findViewById(R.id.delete_iv);
      if (deleteIv == null) {
        break missingId;
      }

      missingId = "inputEt";
      // inputEt is typed EditText, so the input_et element must be an EditText or a subclass.
      EditText inputEt = rootView.findViewById(R.id.input_et);
      if (inputEt == null) {
        break missingId;
      }

      missingId = "searchCancelTv";
      TextView searchCancelTv = rootView.findViewById(R.id.search_cancel_tv);
      if (searchCancelTv == null) {
        break missingId;
      }

      missingId = "searchIv";
      ImageView searchIv = rootView.findViewById(R.id.search_iv);
      if (searchIv == null) {
        break missingId;
      }

      missingId = "selectLl";
      LinearLayout selectLl = rootView.findViewById(R.id.select_ll);
      if (selectLl == null) {
        break missingId;
      }

      missingId = "yearIv";
      ImageView yearIv = rootView.findViewById(R.id.year_iv);
      if (yearIv == null) {
        break missingId;
      }

      missingId = "yearTv";
      // yearTv is the last lookup, so a root missing only R.id.year_tv still runs all six earlier
      // lookups before the break.
      TextView yearTv = rootView.findViewById(R.id.year_tv);
      if (yearTv == null) {
        break missingId;
      }

      return new SearchTopCommonBinding((RelativeLayout) rootView, deleteIv, inputEt,
          searchCancelTv, searchIv, selectLl, yearIv, yearTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
