package app.core.base.util;

import android.os.SystemClock;

/**
 * Guards against repeated taps.
 */
public class ClickUtils {
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True when called again within MIN_CLICK_INTERVAL ms of the previous call, so the click can be
     * ignored.
     */
    public static boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean isDouble = now - lastClickTime < MIN_CLICK_INTERVAL;
        lastClickTime = now;
        return isDouble;
    }
}
