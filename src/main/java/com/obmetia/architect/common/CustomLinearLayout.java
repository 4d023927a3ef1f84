/*
 * LinearLayout that changes system-window insets on both inset paths: the legacy
 * fitSystemWindows(Rect) callback and onApplyWindowInsets. On API 19 or higher, both hand the
 * parent implementation insets that have only the bottom value left. For example, insets of left
 * 0, top 72, right 0, bottom 126 become 0, 0, 0, 126, so the view pads itself only for the bottom
 * bar.
 */
package com.obmetia.architect.common;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

/**
 * 清除左、上、右三边的系统窗口边距，仅保留底部边距
 */
public class CustomLinearLayout extends LinearLayout {

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        // The Rect is changed in place before super consumes it, so the parent applies padding
        // from the bottom value alone.
        if (Build.VERSION.SDK_INT >= 19) {
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= 19) {
            // WindowInsets is immutable, so replaceSystemWindowInsets returns a new object, and
            // the result must be reassigned before it is passed to super.
            insets = ((WindowInsets) insets).replaceSystemWindowInsets(0, 0, 0, ((WindowInsets) insets).getSystemWindowInsetBottom());
            return super.onApplyWindowInsets(insets);
        }
        // Below API 19 the insets are returned untouched, and the default inset handling in super
        // is skipped.
        return insets;
    }

}
