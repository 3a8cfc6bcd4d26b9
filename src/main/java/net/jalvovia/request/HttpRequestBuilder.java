/*
 * Holds the settings for one HTTP request in mutable fields, changed through setters that return
 * the same instance for chaining and read back through getters. buildRequest turns the method,
 * host, path, headers and retry count into an HttpRequest through a fresh HttpRequest.context. It
 * encodes each header value and normalizes the path on the way. The other settings (url, query
 * parameters, bodies, cache, timestamp, timeout, secure, verbose) are only stored and returned.
 */
package net.jalvovia.request;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import httpclient.HttpRequest;

import app.net.http.request.util.HeaderEncoder;
import app.net.http.request.util.PathUtils;
import app.net.http.model.body.RequestBody;
import app.net.http.model.cache.CachePolicy;

public class HttpRequestBuilder {
    private String method, url, host, path;
    private long timestamp;
    private int connectTimeout;
    private transient InputStream bodyStream;
    private RequestBody body;
    private boolean secure, verbose;
    /**
     * Both maps start as empty immutable maps, so by default buildRequest adds no headers. Setters
     * can replace them with null, which buildRequest checks for.
     */
    private Map<String, String> queryParams = Collections.emptyMap(), headers = Collections.emptyMap();
    /**
     * Starts as an empty array, so getBodyBytes returns a non-null array unless setBodyBytes
     * stores null.
     */
    private byte[] bodyBytes = new byte[]{};
    private CachePolicy cache;
    private boolean cacheEnabled;
    private int maxRetries;
    private long cacheTime;

    /**
     * Leaves headers and queryParams as empty maps, secure and verbose false, and maxRetries 0.
     */
    public HttpRequestBuilder(String method, String url, String host, String path) {
        this.method = method;
        this.url = url;
        this.host = host;
        this.path = path;
    }
    
    /**
     * Every field keeps its initializer or Java default, so method, url, host and path start null
     * until their setters run.
     */
    public HttpRequestBuilder() {

    }

    /**
     * Stores the caller's map references without copying, so later changes to those maps show up
     * here. Unlike the other constructors, it turns on secure and verbose.
     */
    public HttpRequestBuilder(String method, String url, String host, String path, InputStream bodyStream, Map<String, String> headers, Map<String, String> queryParams) {
        this.method = method;
        this.url = url;
        this.host = host;
        this.path = path;
        this.bodyStream = bodyStream;
        this.headers = headers;
        this.queryParams = queryParams;
        this.secure = true;
        this.verbose = true;
    }

    public HttpRequestBuilder setVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    public HttpRequestBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public HttpRequestBuilder setMethod(String method) {
        this.method = method;
        return this;
    }

    public HttpRequestBuilder setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public RequestBody getBody() {
        return body;
    }

    public HttpRequestBuilder setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public HttpRequestBuilder setBodyStream(InputStream bodyStream) {
        this.bodyStream = bodyStream;
        return this;
    }

    public HttpRequestBuilder setBody(RequestBody body) {
        this.body = body;
        return this;
    }

    public HttpRequestBuilder setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public byte[] getBodyBytes() {
        return bodyBytes;
    }

    public InputStream getBodyStream() {
        return bodyStream;
    }

    public CachePolicy getCache() {
        return cache;
    }

    public HttpRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpRequestBuilder setSecure(boolean secure) {
        this.secure = secure;
        return this;
    }

    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    /**
     * Returns the value set through setConnectTimeout, in whatever unit the caller used.
     */
    public int getConnectTimeoutValue() {
        return connectTimeout;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public boolean isSecure() {
        return secure;
    }

    public HttpRequestBuilder setQueryParams(Map<String, String> queryParams) {
        this.queryParams = queryParams;
        return this;
    }

    /**
     * Builds a new context on every call, so the same builder can produce several requests. Fields
     * are read at call time.
     */
    public HttpRequest buildRequest() {
        HttpRequest.context builder = new HttpRequest.context();

        // The setters accept null, so a null header map means no headers rather than a failing
        // loop.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Keys pass through unchanged, and only values go through HeaderEncoder, always
                // with the flag true.
                builder.header(entry.getKey(), HeaderEncoder.encode(entry.getValue(), true));
            }
        }
        // Normalizes into a local variable, so the path field and getPath keep the raw,
        // unnormalized value.
        String path = PathUtils.normalize(this.path, "/");
        HttpRequest.context context = builder.method(method)
                .host(host)
                .path(path);

        // Zero means the retry count is left to the context's own default. For example, after
        // setMaxRetries(3) the context gets 3, and negative values are also passed on.
        if (maxRetries != 0) context.maxRetries(maxRetries);
        return context.build();
    }

    public HttpRequestBuilder setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public HttpRequestBuilder setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public HttpRequestBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    /**
     * Stores the array reference itself, so later changes the caller makes to the array show up
     * through getBodyBytes.
     */
    @Deprecated
    public HttpRequestBuilder setBodyBytes(byte[] bytes) {
        this.bodyBytes = bytes;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getHost() {
        return host;
    }

    public String getMethod() {
        return method;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public HttpRequestBuilder setCache(CachePolicy cache) {
        this.cache = cache;
        return this;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public String getPath() {
        return path;
    }

    public HttpRequestBuilder setHost(String host) {
        this.host = host;
        return this;
    }
}
