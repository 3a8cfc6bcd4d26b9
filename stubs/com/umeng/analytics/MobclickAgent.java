/**
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which the registry does not serve: page statistics and events are not recorded.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onResume(Context context) {
        // No analytics are recorded here.
    }

    public static void onPause(Context context) {
        // No analytics are recorded here.
    }

    public static void onEvent(Context context, String eventId) {
        // No analytics are recorded here.
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        // No analytics are recorded here.
    }

    public static void reportError(Context context, String error) {
        // No analytics are recorded here.
    }
}
