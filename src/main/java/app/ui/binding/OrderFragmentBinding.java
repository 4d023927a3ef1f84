/*
 * Binds the order fragment's layout: a LinearLayout root with a RecyclerView, a StatusBarView and
 * a ViewPager. inflate creates the tree from the fragment layout, and bind fetches the three
 * children by ID in that order. The binding is built only when none is null. Otherwise bind throws
 * a NullPointerException that names the first missing child.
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
import com.obmetia.baseliabrary.common.StatusBarView;

public final class OrderFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final ViewPager tabViewpager;

  public OrderFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull StatusBarView statusBarView, @NonNull ViewPager tabViewpager) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
    this.tabViewpager = tabViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from the
    // container. Attachment only happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.statusBarView;
      StatusBarView statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        missingId = "statusBarView";
        break missingId;
      }

      id = R.id.tab_viewpager;
      ViewPager tabViewpager = rootView.findViewById(id);
      if (tabViewpager == null) {
        missingId = "tabViewpager";
        break missingId;
      }

      // The cast assumes a LinearLayout root. If the fragment layout's root is another type, this
      // throws a ClassCastException.
      return new OrderFragmentBinding((LinearLayout) rootView, recyclerView, statusBarView,
          tabViewpager);
    }
    // With recyclerView found and statusBarView absent, the message ends in statusBarView and
    // tab_viewpager is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
