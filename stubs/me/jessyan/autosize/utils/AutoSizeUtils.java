// Stand-in for me.jessyan.autosize.utils.AutoSizeUtils (AndroidAutoSize, not served here):
// the "mm" subunit scaled from the display's metrics to the design width that the manifest's meta-data
// design_width_in_dp gives (the whole screen width is that many units), as AutoSize's subunits do.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class AutoSizeUtils {

    public static int mm2px(Context context, float value) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int designWidth = designWidth(context);
        if (designWidth <= 0) {
            return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value, metrics) + 0.5f);
        }
        return (int) (value * metrics.widthPixels / designWidth + 0.5f);
    }

    private static int designWidth(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt("design_width_in_dp", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
