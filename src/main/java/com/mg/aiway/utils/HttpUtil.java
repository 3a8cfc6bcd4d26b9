/*
 * Sends one form-encoded POST over HttpURLConnection and returns the whole response body as one
 * string, blocking the calling thread while it waits. Connection failures, timeouts and HTTP error
 * statuses reach the caller as exceptions rather than as a returned body.
 */
package com.mg.aiway.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 同步的 HTTP POST（表单），在后台线程调用
 */
public class HttpUtil {

    /**
     * @param requestUrl  完整地址；调用方已把 access_token 放进地址
     * @param accessToken 调用方的 access_token
     * @param params      已编码的表单内容
     */
    public static String post(String requestUrl, String accessToken, String params) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(requestUrl).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.setRequestProperty("Connection", "Keep-Alive");
        // Both limits are 20 seconds, so a stalled connect or read throws instead of hanging the
        // thread.
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        // The body must be written and the stream closed before getInputStream, which then sends
        // the request and waits for the reply.
        try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
            out.write(params.getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
        StringBuilder result = new StringBuilder();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            // readLine drops line breaks, so a reply of several lines comes back joined into one
            // line.
            while ((line = in.readLine()) != null) {
                result.append(line);
            }
        } finally {
            // Runs whether reading succeeds or throws, so the connection is released in both
            // cases.
            connection.disconnect();
        }
        return result.toString();
    }
}
