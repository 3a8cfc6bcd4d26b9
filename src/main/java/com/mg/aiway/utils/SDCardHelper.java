/*
 * Returns the primary external storage root as a plain absolute path string.
 */
package com.mg.aiway.utils;

import android.os.Environment;

public class SDCardHelper {

    /**
     * SD 卡根目录的绝对路径（不以 "/" 结尾）
     */
    public static String getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
