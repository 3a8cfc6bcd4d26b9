/*
 * Hashes text to lowercase hex MD5 over its UTF-8 bytes.
 */
package com.mg.baseutils.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    /**
     * 32 位小写 MD5，null 按 "" 计算
     */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps two digits per byte and reads a negative byte as unsigned, so 0x0A
                // gives "0a" and -1 gives "ff"; the 16 digest bytes make 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
