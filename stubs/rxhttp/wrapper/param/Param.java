/**
 * Stand-in for RxHttp's Param (rxhttp.wrapper.param), which the registry does not serve: one request's url,
 * method, query, headers, body fields, tags and cache settings, turned into an okhttp3.Request by
 * buildRequest(). Only the members http.request.RequestBuilder calls.
 */
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cahce.CacheStrategy;

/**
 * This stub is an abstract, non-generic class, so every setter returns Param and not the caller's
 * subclass; RxHttp's own Param is a generic interface whose setters return the caller's type.
 */
public abstract class Param {
    /** Header that marks a reply whose body must be decoded before use. */
    public static final String DATA_DECRYPT = "data-decrypt";

    private String url;
    private final String method;
    private Headers.Builder headersBuilder = new Headers.Builder();
    private final List<String[]> queries = new ArrayList<>();
    protected final Map<String, Object> bodyParams = new LinkedHashMap<>();
    private final Map<Class<?>, Object> tags = new LinkedHashMap<>();
    private CacheControl cacheControl;
    private CacheMode cacheMode = CacheMode.ONLY_NETWORK;
    private String cacheKey;
    private boolean assemblyEnabled = true;

    protected Param(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public static NoBodyParam get(String url) {
        return new NoBodyParam(url, "GET");
    }

    public static NoBodyParam head(String url) {
        return new NoBodyParam(url, "HEAD");
    }

    public static FormParam postForm(String url) {
        return new FormParam(url, "POST");
    }

    public static FormParam putForm(String url) {
        return new FormParam(url, "PUT");
    }

    public static FormParam patchForm(String url) {
        return new FormParam(url, "PATCH");
    }

    public static FormParam deleteForm(String url) {
        return new FormParam(url, "DELETE");
    }

    public static JsonParam postJson(String url) {
        return new JsonParam(url, "POST");
    }

    public static JsonParam putJson(String url) {
        return new JsonParam(url, "PUT");
    }

    public static JsonParam patchJson(String url) {
        return new JsonParam(url, "PATCH");
    }

    public static JsonParam deleteJson(String url) {
        return new JsonParam(url, "DELETE");
    }

    public static JsonArrayParam postJsonArray(String url) {
        return new JsonArrayParam(url, "POST");
    }

    public static JsonArrayParam putJsonArray(String url) {
        return new JsonArrayParam(url, "PUT");
    }

    public static JsonArrayParam patchJsonArray(String url) {
        return new JsonArrayParam(url, "PATCH");
    }

    public static JsonArrayParam deleteJsonArray(String url) {
        return new JsonArrayParam(url, "DELETE");
    }

    public static BodyParam postBody(String url) {
        return new BodyParam(url, "POST");
    }

    public static BodyParam putBody(String url) {
        return new BodyParam(url, "PUT");
    }

    public static BodyParam patchBody(String url) {
        return new BodyParam(url, "PATCH");
    }

    public static BodyParam deleteBody(String url) {
        return new BodyParam(url, "DELETE");
    }

    /** The body of this request, or null for a request without one. */
    protected abstract RequestBody buildRequestBody();

    // ---- url and query ----

    public String getSimpleUrl() {
        return url;
    }

    public Param setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return getHttpUrl().toString();
    }

    private HttpUrl getHttpUrl() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (String[] query : queries) {
            if ("1".equals(query[2])) {
                builder.addEncodedQueryParameter(query[0], query[1]);
            } else {
                builder.addQueryParameter(query[0], query[1]);
            }
        }
        return builder.build();
    }

    public Param addQuery(String key, Object value) {
        queries.add(new String[]{key, value == null ? null : String.valueOf(value), "0"});
        return this;
    }

    public Param addEncodedQuery(String key, Object value) {
        queries.add(new String[]{key, value == null ? null : String.valueOf(value), "1"});
        return this;
    }

    public Param addAllQuery(String key, List<?> values) {
        for (Object value : values) {
            addQuery(key, value);
        }
        return this;
    }

    public Param addAllEncodedQuery(String key, List<?> values) {
        for (Object value : values) {
            addEncodedQuery(key, value);
        }
        return this;
    }

    public Param addAllQuery(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            addQuery(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /** Replaces "{name}" in the url with the value. */
    public Param addPath(String name, Object value) {
        // The value is put into the url as written, with no percent-encoding; RxHttp's addPath
        // encodes the value and leaves unencoded values to addEncodedPath.
        url = url.replace("{" + name + "}", String.valueOf(value));
        return this;
    }

    // ---- body fields ----

    public Param add(String key, Object value) {
        bodyParams.put(key, value);
        return this;
    }

    public Param addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    // ---- headers ----

    public Param addHeader(String key, String value) {
        headersBuilder.add(key, value);
        return this;
    }

    /** One "Name: value" line. */
    public Param addHeader(String line) {
        headersBuilder.add(line);
        return this;
    }

    public Param addNonAsciiHeader(String key, String value) {
        headersBuilder.addUnsafeNonAscii(key, value);
        return this;
    }

    public Param setNonAsciiHeader(String key, String value) {
        headersBuilder.removeAll(key);
        headersBuilder.addUnsafeNonAscii(key, value);
        return this;
    }

    public Param setHeader(String key, String value) {
        headersBuilder.set(key, value);
        return this;
    }

    public String getHeader(String key) {
        return headersBuilder.get(key);
    }

    public Param removeAllHeader(String key) {
        headersBuilder.removeAll(key);
        return this;
    }

    public Param addAllHeader(Map<String, String> headers) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            addHeader(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public Param setAllHeader(Map<String, String> headers) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            setHeader(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public Param addAllHeader(Headers headers) {
        headersBuilder.addAll(headers);
        return this;
    }

    public Headers getHeaders() {
        return headersBuilder.build();
    }

    public Headers.Builder getHeadersBuilder() {
        return headersBuilder;
    }

    public Param setHeadersBuilder(Headers.Builder builder) {
        headersBuilder = builder;
        return this;
    }

    public Param setRangeHeader(long startIndex) {
        return setRangeHeader(startIndex, -1L);
    }

    public Param setRangeHeader(long startIndex, long endIndex) {
        String range = "bytes=" + startIndex + "-" + (endIndex >= 0 ? String.valueOf(endIndex) : "");
        return setHeader("RANGE", range);
    }

    // ---- tags, cache, assembly ----

    public Param tag(Object tag) {
        return tag(Object.class, tag);
    }

    public <T> Param tag(Class<? super T> type, T tag) {
        if (tag == null) {
            tags.remove(type);
        } else {
            tags.put(type, tag);
        }
        return this;
    }

    public Param cacheControl(CacheControl cacheControl) {
        this.cacheControl = cacheControl;
        return this;
    }

    public Param setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public Param setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    public CacheStrategy getCacheStrategy() {
        return new CacheStrategy(cacheKey != null ? cacheKey : url, cacheMode);
    }

    public Param setAssemblyEnabled(boolean enabled) {
        this.assemblyEnabled = enabled;
        return this;
    }

    public boolean isAssemblyEnabled() {
        return assemblyEnabled;
    }

    @SuppressWarnings("unchecked")
    public Request buildRequest() {
        Request.Builder builder = new Request.Builder()
                .url(getHttpUrl())
                .headers(headersBuilder.build())
                .method(method, buildRequestBody());
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }
        for (Map.Entry<Class<?>, Object> entry : tags.entrySet()) {
            builder.tag((Class<Object>) entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
}
