/*
 * Keeps one process-wide holder of the SdkClient obtained from the Context passed on the first
 * getInstance call. Context arguments on later calls are ignored.
 */
package com.mg.aiway.config;

import android.content.Context;

public class AppSdkHolder {

    private static AppSdkHolder instance;
    SdkClient sdk;

    public AppSdkHolder(Context context) {
        sdk = SdkClient.getInstance(context);
    }

    public static synchronized AppSdkHolder getInstance(Context context) {
        if (instance == null) {
            instance = new AppSdkHolder(context);
        }
        return instance;
    }

}
