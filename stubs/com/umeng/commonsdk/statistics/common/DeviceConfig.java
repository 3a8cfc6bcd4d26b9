/**
 * Stand-in for the Umeng common SDK (com.umeng.commonsdk.statistics.common.DeviceConfig), which the registry does not serve: reads device values from the platform.
 */
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {

    /** The device's ANDROID_ID, or null when the platform has none. */
    public static String getAndroidId(Context context) {
        if (context == null) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
