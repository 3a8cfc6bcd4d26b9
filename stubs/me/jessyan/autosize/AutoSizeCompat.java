/** Stand-in for AndroidAutoSize (me.jessyan.autosize), which the registry does not serve: its density adaptation of Resources is not done here. */
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /** Would scale the resources' density to a design width of sizeInDp; leaves it as it is. */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
    }
}
