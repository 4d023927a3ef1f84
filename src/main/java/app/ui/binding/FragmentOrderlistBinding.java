/*
 * Gives typed access to R.layout.fragment_orderlist, a LinearLayout root holding a RecyclerView
 * inside a SmartRefreshLayout's view tree. inflate creates the tree and passes it to bind. bind
 * resolves recyclerView and then refreshLayout by ID, and throws a NullPointerException naming the
 * first one it cannot find. The returned object exposes the root and both views as final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOrderlistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentOrderlistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent: no container layout params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is a separate step, so attachToParent
    // set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_orderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderlistBinding bind(@NonNull View rootView) {
    // Each view's name is set before its lookup, so the exception names the first missing one.
    String missingId;
    missingId: {
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      // The type comes from the SmartRefreshLayout library; a view of another type under this ID
      // causes a ClassCastException on assignment.
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed in is a LinearLayout.
      return new FragmentOrderlistBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
