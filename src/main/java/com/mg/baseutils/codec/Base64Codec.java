/*
 * Wraps Android's Base64 to turn a byte array into a single-line string.
 */
package com.mg.baseutils.codec;

import android.util.Base64;

public class Base64Codec {

    /**
     * 标准 Base64，不换行
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
