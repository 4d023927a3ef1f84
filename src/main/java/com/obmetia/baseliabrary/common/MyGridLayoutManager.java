package com.obmetia.baseliabrary.common;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager whose column count can be changed after the list is shown.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Sets the column count and lays the list out again. A count below 1 is taken as 1.
     */
    public void updateSpanCount(int spanCount) {
        setSpanCount(Math.max(1, spanCount));
        requestLayout();
    }
}
