/**
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner.utils.ScreenUtil), which the registry does not serve: the screen size from the display metrics.
 */
package com.bigkoo.convenientbanner.utils;

import android.content.Context;

public class ScreenUtil {

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
