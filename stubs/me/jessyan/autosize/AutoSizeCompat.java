// Stand-in for me.jessyan.autosize.AutoSizeCompat (AndroidAutoSize, not served here).
// The app declares no design size, so there is nothing to scale the density to: the display's own
// metrics stand, and AutoSizeUtils.mm2px converts from them.
package me.jessyan.autosize;

import android.content.res.Resources;

public class AutoSizeCompat {

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
