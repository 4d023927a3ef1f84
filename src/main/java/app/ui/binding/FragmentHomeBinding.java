/*
 * Binds the fragment_home layout: a root RelativeLayout with a title TextView, a RecyclerView
 * inside a SmartRefreshLayout, a StatusBarView and a title LinearLayout. inflate creates the tree
 * and delegates to bind, which resolves each of the five children in turn and throws on the first
 * absent one. An instance from bind has all fields set, and getRoot returns root for the fragment
 * to use as its view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView homeTitleTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final LinearLayout titleLl;

  public FragmentHomeBinding(@NonNull RelativeLayout root, @NonNull TextView homeTitleTv,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StatusBarView statusBarView, @NonNull LinearLayout titleLl) {
    this.root = root;
    this.homeTitleTv = homeTitleTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBarView = statusBarView;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent-generated layout
    // params while keeping it detached.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      // Worked case: if homeTitle_tv is absent, the first lookup fails with missingId
      // "homeTitleTv", and the message reads "Missing required view with ID: homeTitleTv".
      missingId = "homeTitleTv";
      TextView homeTitleTv = rootView.findViewById(R.id.homeTitle_tv);
      if (homeTitleTv == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "statusBarView";
      // Found by statusBarView and typed as StatusBarView; a view with that id but another type
      // would fail the cast inside findViewById's generic return.
      StatusBarView statusBarView = rootView.findViewById(R.id.statusBarView);
      if (statusBarView == null) {
        break missingId;
      }

      missingId = "titleLl";
      LinearLayout titleLl = rootView.findViewById(R.id.title_ll);
      if (titleLl == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; another root type raises
      // ClassCastException.
      return new FragmentHomeBinding((RelativeLayout) rootView, homeTitleTv, recyclerView,
          refreshLayout, statusBarView, titleLl);
    }
    // Reached only through a break; the success path returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
