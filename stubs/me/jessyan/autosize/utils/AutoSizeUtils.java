// Stand-in for me.jessyan.autosize.utils.AutoSizeUtils (AndroidAutoSize, not served here):
// millimetres to pixels from the display's own metrics.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public class AutoSizeUtils {

    public static int mm2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
