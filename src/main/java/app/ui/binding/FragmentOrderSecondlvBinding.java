/*
 * Gives typed access to R.layout.fragment_order_secondlv, a LinearLayout root holding a
 * RecyclerView and a ViewPager. inflate builds the tree and passes it to bind. bind finds
 * recyclerView first and tab_viewpager second, so when both are missing the exception names
 * recyclerView. The returned object only keeps these three final references.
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
import androidx.viewpager.widget.ViewPager;

import com.obmetia.architect.R;

public final class FragmentOrderSecondlvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager tabViewpager;

  public FragmentOrderSecondlvBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ViewPager tabViewpager) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tabViewpager = tabViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSecondlvBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSecondlvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false takes layout params from parent without adding the view.
    // The optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_secondlv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSecondlvBinding bind(@NonNull View rootView) {
    // Each view's name is set before its lookup, so the exception names the first missing one.
    String missingId;
    missingId: {
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tabViewpager";
      // The result is assigned to a ViewPager local, so a view of another type under
      // R.id.tab_viewpager raises ClassCastException here rather than returning null.
      ViewPager tabViewpager = rootView.findViewById(R.id.tab_viewpager);
      if (tabViewpager == null) {
        break missingId;
      }

      // Reached only when both lookups found their views. The cast fails with ClassCastException
      // for a non-LinearLayout root.
      return new FragmentOrderSecondlvBinding((LinearLayout) rootView, recyclerView, tabViewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
