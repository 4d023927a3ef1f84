package app.scroll.helper;

import android.view.View;

/**
 * A page that hands its inner scrolling view to the layout that coordinates scrolling.
 */
public interface ScrollableView {
    View getScrollableView();
}
