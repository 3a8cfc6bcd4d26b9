/**
 * Stand-in for dmcBig MediaPicker (com.dmcbig.mediapicker.utils.ScreenUtils), which the registry does not serve: screen size and dp conversion from the display metrics.
 */
package com.dmcbig.mediapicker.utils;

import android.content.Context;

public class ScreenUtils {

    /** dp to whole pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
