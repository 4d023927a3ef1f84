// Stand-in for me.jessyan.autosize.AutoSizeConfig (AndroidAutoSize, not served here):
// the single configuration with its units manager and the stop/restart switch.
package me.jessyan.autosize;

import android.app.Activity;

import me.jessyan.autosize.unit.UnitsManager;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();
    private boolean stop;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    public void stop(Activity activity) {
        stop = true;
    }

    public void restart() {
        stop = false;
    }
}
