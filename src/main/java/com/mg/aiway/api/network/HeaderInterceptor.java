package com.mg.aiway.api.network;

import java.io.IOException;
import java.util.Map;

import o0oO0o0.O0u3007888O;
import o0oO0o0.Ooo0;
import o0oO0o0.u3007u3007u3007o8oo8O;

/**
 * OkHttp拦截器类，用于在发送HTTP请求时添加自定义头部信息。
 */
public class HeaderInterceptor implements u3007u3007u3007o8oo8O {
    private Map<String, String> headers;

    @Override
    public O0u3007888O intercept(Oo0 chain) throws IOException {
        // Each entry of headers is applied to the rebuilt request; with headers null or empty the
        // request goes on unchanged.
        Ooo0.Oo0 builder = chain.o8〇0〇().〇o0008();
        if (null != headers && headers.size() > 0) {
            for (String s : headers.keySet()) {
                builder.Oo0(s, headers.get(s)).〇0〇oO08();
            }

        }
        O0u3007888O response = chain.Oo(builder.〇0〇oO08());
        return response;
    }
}
