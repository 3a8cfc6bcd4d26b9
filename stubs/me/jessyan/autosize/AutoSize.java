/** Stand-in for AndroidAutoSize (me.jessyan.autosize), which the registry does not serve: its density adaptation is not done here; the screens keep the device's own density. */
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {
    private AutoSize() {
    }

    /** Whether AutoSize is ready; this stand-in needs no setup. */
    public static boolean checkInit() {
        return true;
    }

    /** Would scale the activity's density to a design width of sizeInDp; leaves it as it is. */
    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
    }
}
