/*
 * Stores app settings in the single preferences file share_data, choosing the typed getter or
 * setter from the runtime class of the value or the default. putEncryption and getDecryption use a
 * preferences file named by the caller instead and keep each value AES/CBC-encrypted under a key
 * derived from the package name, so a value written by one is read back by the other. putLink and
 * getLink are plain aliases of put and get.
 */
package com.mg.aiway.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.mg.aiway.BaseApplication;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences 工具。get 按默认值的类型读取，返回 Object，由调用方强转。
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    /**
     * Looked up on every call through the application instance, so BaseApplication must exist
     * before any use.
     */
    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as its toString text, e.g. a Double 1.5 becomes "1.5"; a
            // null value passes null to putString, which SharedPreferences treats as removing the
            // key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk asynchronously, but a get right after already sees the new value in
        // memory.
        editor.apply();
    }

    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        // The default's type must match how the key was stored: get(key, 0) on a key stored as a
        // String throws ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or one of an unhandled type, reads the key as a String with null as the
        // fallback.
        return sp.getString(key, null);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * 链接记录（JSON 数组文本），与 get/put 同一文件，所以 get("audioLinkData", "[]") 也能读到
     */
    public static void putLink(String key, String value) {
        put(key, value);
    }

    public static Object getLink(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    /**
     * 加密保存到文件 fileName：AES/CBC，随机 IV 放在密文前，整体 Base64
     */
    public static void putEncryption(String fileName, String key, String value) {
        try {
            byte[] iv = new byte[16];
            // A fresh 16-byte IV per write makes the same value encrypt differently each time;
            // getDecryption takes it back from the first 16 bytes.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(), new IvParameterSpec(iv));
            byte[] enc = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Layout is IV then ciphertext: a 5-byte UTF-8 value pads to one 16-byte block, giving
            // 32 bytes before Base64.
            byte[] out = new byte[iv.length + enc.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(enc, 0, out, iv.length, enc.length);
            file(fileName).edit().putString(key, Base64.encodeToString(out, Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            // On any failure nothing is written and the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * 读取 putEncryption 保存的值；没有或解密失败时返回 defaultValue
     */
    public static String getDecryption(String fileName, String key, String defaultValue) {
        String stored = file(fileName).getString(key, null);
        if (stored == null) {
            return defaultValue;
        }
        try {
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // A decoded value shorter than 16 bytes, bad Base64 or a wrong padding throws here and
            // ends in defaultValue.
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    private static SharedPreferences file(String fileName) {
        return BaseApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    private static SecretKeySpec secretKey() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(BaseApplication.getInstance().getPackageName().getBytes(StandardCharsets.UTF_8));
        // The first 16 of the 32 SHA-256 bytes form an AES-128 key, so the same package name
        // always gives the same key.
        return new SecretKeySpec(digest, 0, 16, "AES");
    }
}
