// Stand-in for me.jessyan.autosize.utils.AutoSizeUtils (AndroidAutoSize, not served here):
// the "mm" subunit scaled from the display's metrics to the design width that the manifest's meta-data
// design_width_in_dp gives (the whole screen width is that many units), as AutoSize's subunits do.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import me.jessyan.autosize.AutoSizeConfig;

public class AutoSizeUtils {

    public static int mm2px(Context context, float value) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int designWidth = AutoSizeConfig.getInstance().getDesignWidthInDp(context);
        if (designWidth <= 0) {
            return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value, metrics) + 0.5f);
        }
        return (int) (value * metrics.widthPixels / designWidth + 0.5f);
    }
}
