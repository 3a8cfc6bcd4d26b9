/*
 * Reads an install attribution id for a package from an app market's content provider, and falls
 * back to an empty string whenever it cannot.
 */
package com.mg.aiway.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * 广告归因
 */
public class AdUtils {

    /**
     * 从华为应用市场的归因数据（ContentProvider）读取 trackId；不是从华为应用市场安装或读取失败时为 ""
     */
    public static String getTrackId(Context context, String packageName) {
        Uri uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
        // The package name is the only selection argument. A row is used only when there are more
        // than four columns, and the id comes from the fifth (index 4). No row, a null value or
        // any exception all end in "".
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{packageName}, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() > 4) {
                String trackId = cursor.getString(4);
                return trackId == null ? "" : trackId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
