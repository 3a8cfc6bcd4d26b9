/*
 * Builds the Authorization header value for Tencent Cloud API 3.0 calls to the text moderation
 * service. signStr hashes the JSON body into a canonical request, derives a per-day signing key
 * through a chain of HMAC-SHA256 steps, and signs the resulting string. The caller must send
 * exactly the timestamp, body, content type and host that were signed, or the server's recomputed
 * signature will not match.
 */
package com.mg.aiway.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 腾讯云 API 3.0 的 TC3-HMAC-SHA256 签名（文本内容安全 tms，POST application/json）
 */
public class TencentUtils {
    private static final String SECRET_ID = "YOUR_TENCENT_SECRET_ID";
    private static final String SECRET_KEY = "YOUR_TENCENT_SECRET_KEY";
    /**
     * Both values enter the signature: SERVICE goes into the credential scope and key chain, and
     * HOST must equal the Host header actually sent.
     */
    private static final String SERVICE = "tms";
    private static final String HOST = "tms.tencentcloudapi.com";

    /**
     * @param timestamp 秒级时间戳，须与请求头 X-TC-Timestamp 相同
     * @param payload   请求体，须与发送的内容逐字节相同
     * @return Authorization 请求头的值
     */
    public static String signStr(String timestamp, String payload) throws Exception {
        // The credential date is the UTC day of the timestamp, not the local day; Long.parseLong
        // throws for a non-numeric timestamp.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = sdf.format(new Date(Long.parseLong(timestamp) * 1000));

        String signedHeaders = "content-type;host";
        // Canonical request: method, path "/", an empty query string, the two signed headers each
        // ending in a newline plus a blank separator line, the signed header names, then the
        // lowercase hex SHA-256 of the body.
        String canonicalRequest = "POST\n/\n\n"
                + "content-type:application/json\nhost:" + HOST + "\n\n"
                + signedHeaders + "\n" + sha256Hex(payload);
        String credentialScope = date + "/" + SERVICE + "/tc3_request";
        String stringToSign = "TC3-HMAC-SHA256\n" + timestamp + "\n" + credentialScope + "\n" + sha256Hex(canonicalRequest);

        // The signing key is an HMAC of the date keyed with "TC3" plus the secret key, then of the
        // service, then of "tc3_request", each result keying the next step.
        byte[] secretDate = hmac256(("TC3" + SECRET_KEY).getBytes(StandardCharsets.UTF_8), date);
        byte[] secretService = hmac256(secretDate, SERVICE);
        byte[] secretSigning = hmac256(secretService, "tc3_request");
        String signature = hex(hmac256(secretSigning, stringToSign));
        return "TC3-HMAC-SHA256 Credential=" + SECRET_ID + "/" + credentialScope
                + ", SignedHeaders=" + signedHeaders + ", Signature=" + signature;
    }

    private static byte[] hmac256(byte[] key, String msg) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(msg.getBytes(StandardCharsets.UTF_8));
    }

    private static String sha256Hex(String s) throws Exception {
        return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Two lowercase hex digits per byte; %02x prints a Byte as unsigned, so byte -1 gives "ff" and
     * 10 gives "0a".
     */
    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
