package app.core.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.obmetia.architect.activity.LoginActivity;

/**
 * Screen-level helpers: status bar, soft keyboard, login screen.
 */
public class ActivityUtils {

    /**
     * Lets the layout draw under a status bar of the given color (0 is transparent). The layouts
     * keep a StatusBarView at the top for the space; a given view is pushed down by the status bar
     * height instead.
     */
    public static void setStatusBar(Activity activity, int color, View view) {
        if (activity == null) return;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(color);
        if (view != null) {
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * The transparent status bar.
     */
    public static void setStatusBar(Activity activity) {
        setStatusBar(activity, 0, null);
    }

    /**
     * Run from onStart: a started screen (again) gets the transparent status bar.
     */
    public static void onActivityStart(Activity activity) {
        setStatusBar(activity);
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the login screen.
     */
    public static void toLogin(Activity activity) {
        if (activity == null) return;
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
