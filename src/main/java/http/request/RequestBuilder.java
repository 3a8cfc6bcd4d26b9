/*
 * Builds an OkHttp call around an rxhttp Param. Most static factories format a url template and
 * wrap a Param of the kind they pick in a typed subclass. Chained setters then record headers,
 * params, cache, range and timeout settings, either on that Param or on fields of the builder, and
 * newCall puts both halves together. The generic R is the concrete subclass, so each chained
 * setter returns it through an unchecked cast. getCall and buildClient each build once and keep
 * the result, so settings changed after that do not reach the request or client already built. The
 * url is resolved against an ApiConfig base only when getCall or buildUrl runs.
 */
package http.request;

import com.mg.aiway.api.network.ApiConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cahce.CacheStrategy;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.callback.OutputStreamFactory;
import rxhttp.wrapper.entity.DownloadOffSize;
import rxhttp.wrapper.intercept.CacheInterceptor;
import rxhttp.wrapper.intercept.LogInterceptor;
import rxhttp.wrapper.intercept.RangeInterceptor;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.utils.LogUtil;

public class RequestBuilder<P extends Param, R extends RequestBuilder>
  extends BaseRequestBuilder {
    /**
     * Put on the Param as an IConverter tag in prepareRequest; replacing it after getCall has no
     * effect on the built request.
     */
    protected IConverter converter;
    /**
     * Base client; tag and setClient may replace it, but only before buildClient keeps its result.
     */
    private OkHttpClient client;
    /**
     * Client produced by the first buildClient call; later calls return it as is.
     */
    private OkHttpClient builtClient;
    /**
     * Request built by the first getCall; null until then.
     */
    public Request call;
    /**
     * Timeouts in milliseconds; 0, the default, keeps the base client's own value in buildClient.
     */
    private long connectTimeout;
    private long writeTimeout;
    private long readTimeout;

    protected P request;

    /**
     * Converter and client come from RequestDefaults as they are at construction time, so changing
     * the defaults later does not affect builders that already exist.
     */
    protected RequestBuilder(P param) {
        this.client = RequestDefaults.getOkClient();

        this.converter = RequestDefaults.getConverter();

        this.request = param;
    }


    public static JsonRequestBuilder ofGet(String url, Object... args) {
        return new JsonRequestBuilder(Param.patchJson(formatTemplate(url, args)));
    }

    public static FormRequestBuilder ofForm(String url, Object... args) {
        return new FormRequestBuilder(Param.postForm(formatTemplate(url, args)));
    }

    public static JsonRequestBuilder ofPost(String url, Object... args) {
        return new JsonRequestBuilder(Param.postJson(formatTemplate(url, args)));
    }

    public static EncodedRequestBuilder ofCookie(String url, Object... args) {
        return new EncodedRequestBuilder(Param.deleteJsonArray(formatTemplate(url, args)));
    }

    public static EncodedRequestBuilder ofPlain(String url, Object... args) {
        return new EncodedRequestBuilder(Param.putJsonArray(formatTemplate(url, args)));
    }

    /**
     * Runs String.format only when args are given, so a url with a literal percent sign and no
     * args passes through untouched; with args, "user/%d" and 7 becomes "user/7".
     */
    private static String formatTemplate(String url, Object... args) {
        return (args == null || args.length == 0) ? url : String.format(url, args);
    }

    public static EncodedRequestBuilder ofEncoded(String url, Object... args) {
        return new EncodedRequestBuilder(Param.postJsonArray(formatTemplate(url, args)));
    }

    public static EncodedRequestBuilder ofPatch(String url, Object... args) {
        return new EncodedRequestBuilder(Param.patchJsonArray(formatTemplate(url, args)));
    }

    public static SimpleRequestBuilder ofQuery(String url, Object... args) {
        return new SimpleRequestBuilder(Param.get(formatTemplate(url, args)));
    }

    /** The app's requests: a JSON body of the added params, posted to the path on the chosen base url. */
    public static http.Request create(String url) {
        return new http.Request(Param.postJson(url));
    }

    public static JsonRequestBuilder ofJson(String url, Object... args) {
        return new JsonRequestBuilder(Param.putJson(formatTemplate(url, args)));
    }

    /**
     * Stores the converter as a tag keyed by IConverter.class on the Param, so it travels with the
     * built request rather than with the builder.
     */
    private R addConverter(IConverter converter) {
        this.request.tag(IConverter.class, converter);
        return (R) this;
    }

    public static BodyRequestBuilder ofBody(String url, Object... args) {
        return new BodyRequestBuilder(Param.postBody(formatTemplate(url, args)));
    }

    // Prefixes a relative url with the base url; absolute urls are returned unchanged.
    private static String resolveUrl(String url, String baseUrl) {
        // Any url starting with http, including https, counts as absolute and is returned as is.
        if (url.startsWith("http"))
            return url;
        // The shared slash is dropped: base "api/" and url "/login" give "api/login", and base
        // "api" gives "api/login" as well.
        if (url.startsWith("/")) {
            if (baseUrl.endsWith("/")) {
                return baseUrl + url.substring(1);
            }

            return baseUrl + url;
        }

        // A slash is inserted only if the base lacks a trailing one: "api" plus "login" gives
        // "api/login".
        return baseUrl.endsWith("/") ? (baseUrl + url) : (baseUrl + "/" + url);
    }

    public static BodyRequestBuilder ofRaw(String url, Object... args) {
        return new BodyRequestBuilder(Param.putBody(formatTemplate(url, args)));
    }

    public static FormRequestBuilder ofResponse(String url, Object... args) {
        return new FormRequestBuilder(Param.putForm(formatTemplate(url, args)));
    }

    public static FormRequestBuilder ofStream(String url, Object... args) {
        return new FormRequestBuilder(Param.patchForm(formatTemplate(url, args)));
    }

    public static BodyRequestBuilder ofSerialized(String url, Object... args) {
        return new BodyRequestBuilder(Param.deleteBody(formatTemplate(url, args)));
    }

    /**
     * Resolves the current url against ApiConfig.bizUrl and writes it back into the Param; it runs
     * from prepareRequest and buildUrl, and leaves a url that already starts with http unchanged.
     */
    private void applyBaseUrl() {
        setUrl(ApiConfig.bizUrl);
    }

    public static SimpleRequestBuilder ofText(String url, Object... args) {
        return new SimpleRequestBuilder(Param.head(formatTemplate(url, args)));
    }

    public static BodyRequestBuilder ofMultipart(String url, Object... args) {
        return new BodyRequestBuilder(Param.patchBody(formatTemplate(url, args)));
    }

    public static JsonRequestBuilder ofBytes(String url, Object... args) {
        return new JsonRequestBuilder(Param.deleteJson(formatTemplate(url, args)));
    }

    public static FormRequestBuilder ofFile(String url, Object... args) {
        return new FormRequestBuilder(Param.deleteForm(formatTemplate(url, args)));
    }

    /**
     * Stores the flag as the Param's assembly setting, which isStreaming reads back.
     */
    public R followRedirects(boolean follow) {
        this.request.setAssemblyEnabled(follow);
        return (R) this;
    }

    public R removeHeader(String name) {
        this.request.removeAllHeader(name);
        return (R) this;
    }

    /**
     * Delegates to setTimeouts with the tag flag off, so the two values only go to setRangeHeader.
     */
    public R setTimeRange(long connectTimeoutMillis, long readTimeoutMillis) {
        return setTimeouts(connectTimeoutMillis, readTimeoutMillis, false);
    }

    public R header(String name, String value) {
        this.request.addHeader(name, value);
        return (R) this;
    }

    public String headerValue(String key) {
        return this.request.getHeader(key);
    }

    /**
     * Passes a null value to addQuery for the name instead of calling a removal method.
     */
    public R removeQuery(String name) {
        this.request.addQuery(name, null);
        return (R) this;
    }

    public P getRequest() {
        return this.request;
    }

    public R setTag(Object tag) {
        this.request.tag(tag);
        return (R) this;
    }

    /**
     * Rejects null at once; the converter is attached to the Param only when getCall runs.
     */
    public R setConverter(IConverter converter) {
        if (converter == null)
            throw new IllegalArgumentException("converter can not be null");
        this.converter = converter;
        return (R) this;
    }

    /**
     * Goes to addPath, unlike addParam, which uses add.
     */
    public R putParam(String key, Object value) {
        this.request.addPath(key, value);
        return (R) this;
    }

    public R putParams(Map<String, ?> params) {
        this.request.addAll(params);
        return (R) this;
    }

    public okhttp3.Headers getRequestBody() {
        return this.request.getHeaders();
    }

    /**
     * Sends Param.DATA_DECRYPT as a header with the text "true" or "false".
     */
    public R setHeaderFlag(boolean value) {
        this.request.addHeader(Param.DATA_DECRYPT, String.valueOf(value));
        return (R) this;
    }

    /**
     * Replaces the whole Param; once getCall has built the request, this no longer changes what
     * newCall sends.
     */
    public R setRequest(P request) {
        this.request = request;
        return (R) this;
    }

    /**
     * Single-value form of setRangeHeader; setTimeouts uses the two-value form.
     */
    public R setContentLength(long length) {
        this.request.setRangeHeader(length);
        return (R) this;
    }

    /**
     * Resolves against ApiConfig.ttsUrl now; getCall later resolves against bizUrl as well, and
     * that second pass leaves the url alone only if it starts with http.
     */
    public R asGet() {
        return setUrl(ApiConfig.ttsUrl);
    }

    /**
     * Order matters: the converter tag and the base url must be on the Param before getCall hands
     * it to buildRequest.
     */
    private final void prepareRequest() {
        addConverter(this.converter);
        applyBaseUrl();
    }

    /**
     * Both parts are built once and kept, so after the first newCall later setters change neither
     * the request nor the client.
     */
    @Override
    public final okhttp3.Call newCall() {
        Request call = getCall();
        OkHttpClient client = buildClient();
        return client.newCall(call);
    }

    public R addParamList(String name, List<?> values) {
        this.request.addAllQuery(name, values);
        return (R) this;
    }

    public R addQuery(String key, Object value) {
        this.request.addQuery(key, value);
        return (R) this;
    }

    public R setProgressListener(okhttp3.Headers.Builder progressListener) {
        this.request.setHeadersBuilder(progressListener);
        return (R) this;
    }

    public R setPart(String name, String value) {
        this.request.setNonAsciiHeader(name, value);
        return (R) this;
    }

    public okhttp3.Headers.Builder getBodyRequest() {
        return this.request.getHeadersBuilder();
    }

    /**
     * Passes a null value to add for the key.
     */
    public R removeParam(String key) {
        this.request.add(key, null);
        return (R) this;
    }

    /**
     * Reads the Param's simple url, prefixes the given base through resolveUrl and writes it back;
     * two calls with relative bases prefix both, so "x" with "a" then "b" becomes "b/a/x".
     */
    public R setUrl(String baseUrl) {
        String currentUrl = this.request.getSimpleUrl();
        String path = resolveUrl(currentUrl, baseUrl);
        this.request.setUrl(path);
        return (R) this;
    }

    /**
     * Writes the value as the Param's cache key.
     */
    public R setMethod(String method) {
        this.request.setCacheKey(method);
        return (R) this;
    }

    public R setCache(okhttp3.CacheControl cache) {
        this.request.cacheControl(cache);
        return (R) this;
    }

    /**
     * Returns the assembly flag set through followRedirects.
     */
    public boolean isStreaming() {
        return this.request.isAssemblyEnabled();
    }

    public R setHeaders(Map<String, String> headers) {
        this.request.addAllHeader(headers);
        return (R) this;
    }

    /**
     * Writes the map to the Param's headers through setAllHeader, the set counterpart of the
     * addAllHeader used by setHeaders.
     */
    public R setFormFields(Map<String, String> formFields) {
        this.request.setAllHeader(formFields);
        return (R) this;
    }

    public R addHeaderIf(String name, String value, boolean condition) {
        if (condition) this.request.addHeader(name, value);
        return (R) this;
    }

    /**
     * Passes -1 as the second value and leaves the DownloadOffSize tag off.
     */
    public R setTimeoutMillis(long timeoutMillis) {
        return setTimeouts(timeoutMillis, -1L, false);
    }

    public R asPut() {
        return setUrl(ApiConfig.tuiWenUrl);
    }

    public R setCacheControl(CacheMode cacheControl) {
        this.request.setCacheMode(cacheControl);
        return (R) this;
    }

    public R setParams(Map<String, ?> params) {
        this.request.addAllQuery(params);
        return (R) this;
    }

    /**
     * Switches to ApiConfig.customClient; setClient rejects null, and the switch only takes effect
     * before buildClient first runs.
     */
    public R asHead() {
        return setClient(ApiConfig.customClient);
    }

    /**
     * Sets the url directly without base resolution; getCall still applies bizUrl later.
     */
    public R setPath(String path) {
        this.request.setUrl(path);
        return (R) this;
    }

    public R setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return (R) this;
    }

    public String getRequestUrl() {
        return this.request.getSimpleUrl();
    }

    /**
     * Like setTimeoutMillis, but also adds the DownloadOffSize tag when condition is true and the
     * value is not negative.
     */
    public R setTimeoutConditional(long timeoutMillis, boolean condition) {
        return setTimeouts(timeoutMillis, -1L, condition);
    }

    /**
     * Both values go to setRangeHeader on the Param, not to the client timeouts; with readFlag
     * true and a first value of 0 or more, that value is also tagged as a DownloadOffSize, so
     * (1024, -1, true) sets the range with 1024 and -1 and tags an offset of 1024.
     */
    public R setTimeouts(long connectTimeoutMillis, long readTimeoutMillis, boolean readFlag) {
        this.request.setRangeHeader(connectTimeoutMillis, readTimeoutMillis);
        if (readFlag && connectTimeoutMillis >= 0) {
            this.request.tag(DownloadOffSize.class, new DownloadOffSize(connectTimeoutMillis));
        }
        return (R) this;
    }

    public CacheStrategy getCachePolicy() {
        return this.request.getCacheStrategy();
    }

    public R addFormField(String key, String value) {
        this.request.addNonAsciiHeader(key, value);
        return (R) this;
    }

    /**
     * Builds the request once: prepareRequest tags the converter and applies bizUrl, then
     * buildRequest runs; later calls return the same Request even if the Param has changed.
     */
    public final Request getCall() {
        if (this.call == null) {
            prepareRequest();
            this.call = this.request.buildRequest();
        }
        return this.call;
    }        

    /**
     * A tag keyed by OutputStreamFactory also rebuilds the base client with a RangeInterceptor
     * added; this must happen before buildClient keeps its client.
     */
    @Override
    public <T> R tag(Class<? super T> type, T tag) {
        this.request.tag(type, tag);
        if (type == OutputStreamFactory.class)
            this.client = this.client.newBuilder().addInterceptor(new RangeInterceptor()).build();
        return (R)this;
    }
    /**
     * Uses the single-string addHeader overload.
     */
    public R setOption(String option) {
        this.request.addHeader(option);
        return (R)this;
    }
    public R removeHeaderIf(String name, boolean condition) {
        if (condition)
            this.request.removeAllHeader(name);
        return (R)this;
    }    

    /**
     * Milliseconds; 0 leaves the client's read timeout as it is.
     */
    public R setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
        return (R) this;
    }

    public R setWriteTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
        return (R) this;
    }

    public R addParam(String key, Object value) {
        this.request.add(key, value);
        return (R) this;
    }

    /**
     * Makes a new client only when something must change, creating the builder lazily and
     * otherwise reusing the base client; with connectTimeout 5000, other timeouts 0, debug off and
     * CacheMode.ONLY_NETWORK, one builder is made and only the connect timeout is set to 5
     * seconds.
     */
    public OkHttpClient buildClient() {
        if (builtClient != null)
            return builtClient;
        OkHttpClient client = this.client;
        OkHttpClient.Builder builder = null;
        if (LogUtil.isDebug()) {
            builder = client.newBuilder();
            builder.addInterceptor(new LogInterceptor(client));
        }
        if (this.connectTimeout != 0L) {
            if (builder == null)
                builder = client.newBuilder();
            builder.connectTimeout(this.connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (this.readTimeout != 0L) {
            if (builder == null)
                builder = client.newBuilder();
            builder.readTimeout(this.readTimeout, TimeUnit.MILLISECONDS);
        }
        if (this.writeTimeout != 0L) {
            if (builder == null)
                builder = client.newBuilder();
            builder.writeTimeout(this.writeTimeout, TimeUnit.MILLISECONDS);
        }

        // Any cache mode other than ONLY_NETWORK adds a CacheInterceptor with the Param's current
        // cache strategy.
        if ((this.request.getCacheMode() != CacheMode.ONLY_NETWORK)) {
            if (builder == null)
                builder = client.newBuilder();
            builder.addInterceptor(new CacheInterceptor(getCachePolicy()));
        }
        // Kept even when unchanged, so later changes to the client, timeouts or cache mode are
        // ignored from here on.
        if (builder != null) client = builder.build();
        this.builtClient = client;
        return client;
    }

    public R asOptions() {
        return setUrl(ApiConfig.streamUrl);
    }

    public R addEncodedList(String name, List<?> values) {
        this.request.addAllEncodedQuery(name, values);
        return (R) this;
    }

    /**
     * Rejects null; has no effect once buildClient has kept a client.
     */
    public R setClient(OkHttpClient client) {
        if (client == null)
            throw new IllegalArgumentException("okClient can not be null");
        this.client = client;
        return (R) this;
    }

    public R addEncodedParam(String key, Object value) {
        this.request.addEncodedQuery(key, value);
        return (R) this;
    }

    public R replaceHeader(String name, String value) {
        this.request.setHeader(name, value);
        return (R) this;
    }

    /**
     * Applies bizUrl to the Param before reading its full url, so it changes the Param's url just
     * as getCall would.
     */
    public String buildUrl() {
        applyBaseUrl();
        return this.request.getUrl();
    }

    /**
     * Adds each header from the given Headers through addAllHeader.
     */
    public R setBodyListener(okhttp3.Headers bodyListener) {
        this.request.addAllHeader(bodyListener);
        return (R) this;
    }
}
