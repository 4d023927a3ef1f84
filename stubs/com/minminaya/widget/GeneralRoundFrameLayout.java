// Stand-in for com.minminaya.widget.GeneralRoundFrameLayout (not served here): a plain FrameLayout;
// the rounded-corner clipping of the original is not drawn.
package com.minminaya.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GeneralRoundFrameLayout extends FrameLayout {

    public GeneralRoundFrameLayout(Context context) {
        super(context);
    }

    public GeneralRoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
