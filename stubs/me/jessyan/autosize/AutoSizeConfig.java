// Stand-in for me.jessyan.autosize.AutoSizeConfig (AndroidAutoSize, not served here):
// the single configuration with its units manager, the design width (the manifest's meta-data
// design_width_in_dp, read when first needed: the library's own start-up provider isn't here) and the
// stop/restart switch. Stopping gives the activity's display metrics the device's xdpi back until restart.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import me.jessyan.autosize.unit.UnitsManager;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();
    private boolean stop;
    private int designWidthInDp = -1;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    public int getDesignWidthInDp(Context context) {
        if (designWidthInDp < 0) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                designWidthInDp = info.metaData == null ? 0 : info.metaData.getInt("design_width_in_dp", 0);
            } catch (PackageManager.NameNotFoundException e) {
                designWidthInDp = 0;
            }
        }
        return designWidthInDp;
    }

    public boolean isStop() {
        return stop;
    }

    public void stop(Activity activity) {
        stop = true;
        activity.getResources().getDisplayMetrics().xdpi = Resources.getSystem().getDisplayMetrics().xdpi;
    }

    public void restart() {
        stop = false;
    }
}
