// Stand-in for com.minminaya.widget.GeneralRoundLinearLayout (not served here): a plain LinearLayout;
// the rounded-corner clipping of the original is not drawn.
package com.minminaya.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GeneralRoundLinearLayout extends LinearLayout {

    public GeneralRoundLinearLayout(Context context) {
        super(context);
    }

    public GeneralRoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
