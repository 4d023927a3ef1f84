// Stand-in for me.jessyan.autosize.AutoSizeCompat (AndroidAutoSize, not served here).
// Adapts the "mm" subunit, the one the app selects (MyApplication.initAutoSize): the resources' display
// metrics get the xdpi that makes a COMPLEX_UNIT_MM value of n come out as n x screen width / design width
// pixels (TypedValue converts mm as n * xdpi / 25.4), the design width being the manifest's
// design_width_in_dp. dp and sp stay the device's. While AutoSizeConfig is stopped nothing is converted.
package me.jessyan.autosize;

import android.app.ActivityThread;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;

public class AutoSizeCompat {

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.isStop() || config.getUnitsManager().getSupportSubunits() != Subunits.MM) {
            return;
        }
        int designWidth = config.getDesignWidthInDp(ActivityThread.currentApplication());
        if (designWidth > 0) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            metrics.xdpi = metrics.widthPixels * 25.4f / designWidth;
        }
    }
}
