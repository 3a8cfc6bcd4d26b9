/*
 * Adds a "base" entry built from ApiConfig.buildCommonParams to outgoing request bodies before
 * they continue down the OkHttp chain. Form bodies are copied field by field with the extra field
 * appended. JSON bodies whose top level is an object without "base" are parsed, extended and
 * re-serialized with their original content type. Any other body, or no body at all, goes on
 * untouched.
 */
package com.mg.aiway.api.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * OkHttp拦截器：给每个请求体附上通用参数 "base"（ApiConfig.buildCommonParams：设备、用户、令牌、时间戳）。
 * JSON 体加一个 "base" 对象，表单体加一个 "base" 字段（其 JSON 文本）。请求体的加密方式不在本工程中，
 * 请求体按原样发出。
 */
public class DataEncryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            FormBody.Builder builder = new FormBody.Builder();
            for (int i = 0; i < form.size(); i++) {
                // addEncoded keeps the names and values in their already-encoded form, so the copy
                // does not encode them a second time.
                builder.addEncoded(form.encodedName(i), form.encodedValue(i));
            }
            builder.add("base", new Gson().toJson(ApiConfig.buildCommonParams()));
            request = request.newBuilder().method(request.method(), builder.build()).build();
        } else if (body != null && body.contentType() != null && "json".equals(body.contentType().subtype())) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            JsonElement json = JsonParser.parseString(buffer.readUtf8());
            // Top-level arrays and primitives are left alone, and so are objects that already
            // carry "base", so a JSON request that passes through twice does not get a second
            // copy.
            if (json.isJsonObject() && !json.getAsJsonObject().has("base")) {
                JsonObject object = json.getAsJsonObject();
                object.add("base", new Gson().toJsonTree(ApiConfig.buildCommonParams()));
                MediaType type = body.contentType();
                request = request.newBuilder().method(request.method(), RequestBody.create(object.toString(), type)).build();
            }
        }
        return chain.proceed(request);
    }
}
