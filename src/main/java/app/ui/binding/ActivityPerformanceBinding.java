/*
 * Binds the activity_performance layout: a root LinearLayout, a toolbar include, a
 * SmartRefreshLayout and a RecyclerView, a tab_ll container, and three groups of LinearLayout,
 * ImageView and TextView under week, month and year ids. inflate creates the tree and delegates to
 * bind, which resolves each child once and throws on the first absent one. An instance returned by
 * bind therefore has every field filled, and getRoot returns the same LinearLayout held in root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPerformanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView monthIv;

  @NonNull
  public final LinearLayout monthLl;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout tabLl;

  /**
   * Holds a ToolbarBinding built from the view with id toolbar, so the toolbar's own children are
   * reached through it rather than through this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ImageView weekIv;

  @NonNull
  public final LinearLayout weekLl;

  @NonNull
  public final TextView weekTv;

  @NonNull
  public final ImageView yearIv;

  @NonNull
  public final LinearLayout yearLl;

  @NonNull
  public final TextView yearTv;

  public ActivityPerformanceBinding(@NonNull LinearLayout root, @NonNull ImageView monthIv,
      @NonNull LinearLayout monthLl, @NonNull TextView monthTv, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout tabLl,
      @NonNull ToolbarBinding toolbar, @NonNull ImageView weekIv, @NonNull LinearLayout weekLl,
      @NonNull TextView weekTv, @NonNull ImageView yearIv, @NonNull LinearLayout yearLl,
      @NonNull TextView yearTv) {
    this.root = root;
    this.monthIv = monthIv;
    this.monthLl = monthLl;
    this.monthTv = monthTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLl = tabLl;
    this.toolbar = toolbar;
    this.weekIv = weekIv;
    this.weekLl = weekLl;
    this.weekTv = weekTv;
    this.yearIv = yearIv;
    this.yearLl = yearLl;
    this.yearTv = yearTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-generated layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the root is returned unattached; attaching is decided
    // by the flag below.
    View root = inflater.inflate(R.layout.activity_performance, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails at this call, so callers passing true must supply a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      // Worked case: if month_tv is the only absent id, the first two lookups pass, missingId
      // becomes "monthTv", the break fires, and the message ends in "monthTv".
      missingId = "monthIv";
      ImageView monthIv = rootView.findViewById(R.id.month_iv);
      if (monthIv == null) {
        break missingId;
      }

      missingId = "monthLl";
      LinearLayout monthLl = rootView.findViewById(R.id.month_ll);
      if (monthLl == null) {
        break missingId;
      }

      missingId = "monthTv";
      TextView monthTv = rootView.findViewById(R.id.month_tv);
      if (monthTv == null) {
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

      missingId = "tabLl";
      LinearLayout tabLl = rootView.findViewById(R.id.tab_ll);
      if (tabLl == null) {
        break missingId;
      }

      missingId = "toolbar";
      // The include is found as a plain View and handed to ToolbarBinding.bind, which gets the
      // include's top view rather than this layout's root.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Lookups continue after the toolbar is bound, so a missing week, month or year view is
      // reported only once the toolbar lookup has succeeded.
      missingId = "weekIv";
      ImageView weekIv = rootView.findViewById(R.id.week_iv);
      if (weekIv == null) {
        break missingId;
      }

      missingId = "weekLl";
      LinearLayout weekLl = rootView.findViewById(R.id.week_ll);
      if (weekLl == null) {
        break missingId;
      }

      missingId = "weekTv";
      TextView weekTv = rootView.findViewById(R.id.week_tv);
      if (weekTv == null) {
        break missingId;
      }

      missingId = "yearIv";
      ImageView yearIv = rootView.findViewById(R.id.year_iv);
      if (yearIv == null) {
        break missingId;
      }

      missingId = "yearLl";
      LinearLayout yearLl = rootView.findViewById(R.id.year_ll);
      if (yearLl == null) {
        break missingId;
      }

      missingId = "yearTv";
      TextView yearTv = rootView.findViewById(R.id.year_tv);
      if (yearTv == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; another root type raises
      // ClassCastException instead.
      return new ActivityPerformanceBinding((LinearLayout) rootView, monthIv, monthLl, monthTv,
          recyclerView, refreshLayout, tabLl, binding_toolbar, weekIv, weekLl, weekTv, yearIv,
          yearLl, yearTv);
    }
    // Reached only through a break, because the success path returns from inside the labeled
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
