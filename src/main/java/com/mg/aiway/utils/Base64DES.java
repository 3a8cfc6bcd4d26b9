/*
 * Stub decryptor: decrypt ignores data, logs a warning and always returns null, so every caller
 * must handle a null result.
 */
package com.mg.aiway.utils;

import logging.core.util.Logger;

/**
 * Base64 + DES 加密的资源文本（charge.data：离线的商品列表）。
 * 该资源属于隐藏内容，本项目不解码它、也不带能解开它的实现：decrypt 总是失败并返回 null，
 * 商品列表由服务端（ProductFetcher，1041）提供。
 */
public class Base64DES {

    public static String decrypt(String data, String key) {
        Logger.w("Base64DES: " + key + " data is not decoded here");
        return null;
    }
}
