/*
 * OkHttp interceptor that copies each entry of its headers map onto every outgoing request; a null
 * or empty map lets requests through unchanged.
 */
package com.mg.aiway.api.network;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp拦截器类，用于在发送HTTP请求时添加自定义头部信息。
 */
public class HeaderInterceptor implements Interceptor {
    private Map<String, String> headers;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (null != headers && headers.size() > 0) {
            for (String s : headers.keySet()) {
                // header() replaces any existing value with that name rather than adding a second
                // one.
                builder.header(s, headers.get(s)).build();
            }

        }
        return chain.proceed(builder.build());
    }
}
