/*
 * Binds the search_top_performance layout: a root RelativeLayout holding a delete ImageView, an
 * input EditText, a cancel TextView and a search ImageView. inflate builds the tree and hands it
 * to bind, which checks each child in a fixed order and throws naming the first absent one. An
 * instance from bind has every field set; getRoot returns root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class SearchTopPerformanceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView deleteIv;

  /**
   * Text entry found by input_et; typed as EditText, so a view with that id of another type fails
   * the cast.
   */
  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView searchCancelTv;

  @NonNull
  public final ImageView searchIv;

  public SearchTopPerformanceBinding(@NonNull RelativeLayout root, @NonNull ImageView deleteIv,
      @NonNull EditText inputEt, @NonNull TextView searchCancelTv, @NonNull ImageView searchIv) {
    this.root = root;
    this.deleteIv = deleteIv;
    this.inputEt = inputEt;
    this.searchCancelTv = searchCancelTv;
    this.searchIv = searchIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchTopPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTopPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps parent-generated layout params
    // without attaching the root.
    View root = inflater.inflate(R.layout.search_top_performance, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTopPerformanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      // Worked case: if delete_iv and search_iv are both absent, the first check breaks with
      // missingId "deleteIv", so search_iv is never reported.
      missingId = "deleteIv";
      ImageView deleteIv = rootView.findViewById(R.id.delete_iv);
      if (deleteIv == null) {
        break missingId;
      }

      missingId = "inputEt";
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

      // The cast requires the layout's top view to be a RelativeLayout; another root type raises
      // ClassCastException.
      return new SearchTopPerformanceBinding((RelativeLayout) rootView, deleteIv, inputEt,
          searchCancelTv, searchIv);
    }
    // Reached only through a break; success returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
