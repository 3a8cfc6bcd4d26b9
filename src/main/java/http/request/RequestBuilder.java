package http.request;

import com.mg.aiway.api.network.ApiConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import o0oO0o0.OO888ou3007;
import o0oO0o0.Ooo0;

import u3007o0008.u3007u3007u3007o8oo8O.Ou3007Oou30070O00.u30070u3007oO08;
import u3007o0008.u3007u3007u3007o8oo8O.u3007oOOo8.Oo0;

/**
 * Fluent builder over a request object of type P; setters return the builder cast to R so subclass
 * methods stay chainable. One builder yields at most one call and one client, because both are
 * cached on first use.
 */
public class RequestBuilder<P extends u3007o0008.u3007u3007u3007o8oo8O.u3007o0008.u3007u30070u3007Oo8_2, R extends RequestBuilder>
  extends BaseRequestBuilder {
    protected u3007o0008.u3007u3007u3007o8oo8O.u3007O88u3007u3007u3007.Oo converter;
    private OO888ou3007 client;
    private OO888ou3007 builtClient;
    public Ooo0 call;
    private long connectTimeout;
    private long writeTimeout;
    private long readTimeout;

    protected P request;

    /**
     * The client and converter start from RequestDefaults; setClient and setConverter replace them
     * per builder.
     */
    protected RequestBuilder(P paramP) {
        this.client = RequestDefaults.getOkClient();

        this.converter = RequestDefaults.getConverter();

        this.request = paramP;
    }


    public static JsonRequestBuilder ofGet(String url, Object... args) {
        return new JsonRequestBuilder(u3007o0008.u3007u3007u3007o8oo8O.u3007o0008.u3007u30070u3007Oo8_2.O0〇O〇〇〇o(formatTemplate(url, args)));
    }

    public static FormRequestBuilder ofForm(String url, Object... args) {
        return new FormRequestBuilder(u3007o0008.u3007u3007u3007o8oo8O.u3007o0008.u3007u30070u3007Oo8_2.OO8O(formatTemplate(url, args)));
    }

    public static JsonRequestBuilder ofPost(String url, Object... args) {
        return new JsonRequestBuilder(u3007o0008.u3007u3007u3007o8oo8O.u3007o0008.u3007u30070u3007Oo8_2.o88o0o〇0(formatTemplate(url, args)));
    }

    public static EncodedRequestBuilder ofCookie(String url, Object... args) {
        return new EncodedRequestBuilder(u3007o0008.u3007u3007u3007o8oo8O.u3007o0008.u3007u30070u3007Oo8_2.〇oo8o8〇O〇(formatTemplate(url, args)));
    }

    public static EncodedRequestBuilder ofPlain(String url, Object... args) {
        return new EncodedRequestBuilder(u3007o0008.u3007u3007u3007o8oo8O.u3007o0008.u3007u30070u3007Oo8_2.o0(formatTemplate(url, args)));
    }

    /**
     * With no arguments the url is used verbatim, so a literal '%' in it is not treated as a
     * format specifier. With arguments, String.format throws if the specifiers do not match them.
     */
    private static String formatTemplate(String url, Object... args) {
        return (args == null || args.length == 0) ? url : String.format(url, args);
    }

    public static EncodedRequestBuilder ofEncoded(String url, Object... args) {
        return new EncodedRequestBuilder(u3007o0008.u3007u3007u3007o8oo8O.u3007o0008.u3007u30070u3007Oo8_2.〇8OO〇OOo(formatTemplate(url, args)));
    }

    public static EncodedRequestBuilder ofPatch(String url, Object... args) {
        return new EncodedRequestBuilder(u3007o0008.u3007u3007u3007o8oo8O.u3007o0008.u3007u30070u3007Oo8_2.〇8〇0O〇0(formatTemplate(url, args)));
    }

    public static SimpleRequestBuilder ofQuery(String url, Object... args) {
        return new SimpleRequestBuilder(u3007o0008.u3007u3007u3007o8oo8O.u3007o0008.u3007u30070u3007Oo8_2.oo8O(formatTemplate(url, args)));
    }

    public static JsonRequestBuilder ofJson(String url, Object... args) {
        return new JsonRequestBuilder(u3007o0008.u3007u3007u3007o8oo8O.u3007o0008.u3007u30070u3007Oo8_2.OO0〇〇OO(formatTemplate(url, args)));
    }

    private R addConverter(u3007o0008.u3007u3007u3007o8oo8O.u3007O88u3007u3007u3007.Oo converter) {
        this.request.〇0〇oO08(u3007o0008.u3007u3007u3007o8oo8O.u3007O88u3007u3007u3007.Oo.class, converter);
        return (R) this;
    }

    public static BodyRequestBuilder ofBody(String url, Object... args) {
        return new BodyRequestBuilder(u3007o0008.u3007u3007u3007o8oo8O.u3007o0008.u3007u30070u3007Oo8_2.o088O〇oo(formatTemplate(url, args)));
    }

    // Prefixes a relative url with the base url; absolute urls are returned unchanged.
    private static String resolveUrl(String url, String baseUrl) {
        // Any url starting with "http" (which includes "https") counts as absolute. Otherwise
        // exactly one slash joins the parts: base "a/" + "/x" gives "a/x", base "a" + "x" gives
        // "a/x", base "a/" + "x" gives "a/x".
        if (url.startsWith("http"))
            return url;
        if (url.startsWith("/")) {
            if (baseUrl.endsWith("/")) {
                return baseUrl + url.substring(1);
            }

            return baseUrl + url;
        }

        return baseUrl.endsWith("/") ? (baseUrl + url) : (baseUrl + "/" + url);
    }

    public static BodyRequestBuilder ofRaw(String url, Object... args) {
        return new BodyRequestBuilder(u3007o0008.u3007u3007u3007o8oo8O.u3007o0008.u3007u30070u3007Oo8_2.oOOoo8(formatTemplate(url, args)));
    }

    public static FormRequestBuilder ofResponse(String url, Object... args) {
        return new FormRequestBuilder(u3007o0008.u3007u3007u3007o8oo8O.u3007o0008.u3007u30070u3007Oo8_2.〇0O880OO(formatTemplate(url, args)));
    }

    public static FormRequestBuilder ofStream(String url, Object... args) {
        return new FormRequestBuilder(u3007o0008.u3007u3007u3007o8oo8O.u3007o0008.u3007u30070u3007Oo8_2.o0〇O0(formatTemplate(url, args)));
    }

    public static BodyRequestBuilder ofSerialized(String url, Object... args) {
        return new BodyRequestBuilder(u3007o0008.u3007u3007u3007o8oo8O.u3007o0008.u3007u30070u3007Oo8_2.〇〇ooO80〇(formatTemplate(url, args)));
    }

    /**
     * This changes the request url in place. Once the url starts with "http", later calls leave it
     * as it is.
     */
    private void applyBaseUrl() {
        setUrl(ApiConfig.bizUrl);
    }

    public static SimpleRequestBuilder ofText(String url, Object... args) {
        return new SimpleRequestBuilder(u3007o0008.u3007u3007u3007o8oo8O.u3007o0008.u3007u30070u3007Oo8_2.oO(formatTemplate(url, args)));
    }

    public static BodyRequestBuilder ofMultipart(String url, Object... args) {
        return new BodyRequestBuilder(u3007o0008.u3007u3007u3007o8oo8O.u3007o0008.u3007u30070u3007Oo8_2.O8O0O8〇(formatTemplate(url, args)));
    }

    public static JsonRequestBuilder ofBytes(String url, Object... args) {
        return new JsonRequestBuilder(u3007o0008.u3007u3007u3007o8oo8O.u3007o0008.u3007u30070u3007Oo8_2.O8OoO0〇0O(formatTemplate(url, args)));
    }

    public static FormRequestBuilder ofFile(String url, Object... args) {
        return new FormRequestBuilder(u3007o0008.u3007u3007u3007o8oo8O.u3007o0008.u3007u30070u3007Oo8_2.〇0〇8o〇o(formatTemplate(url, args)));
    }

    public R followRedirects(boolean follow) {
        this.request.〇〇0〇Oo8(follow);
        return (R) this;
    }

    public R removeHeader(String name) {
        this.request.oO8OO0(name);
        return (R) this;
    }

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

    public R removeQuery(String name) {
        this.request.o0〇0o8O0(name, null);
        return (R) this;
    }

    public P getRequest() {
        return this.request;
    }

    public R setTag(Object tag) {
        this.request.O8Oo0o080(tag);
        return (R) this;
    }

    /**
     * The converter is attached to the request only in prepareRequest, so calling this after
     * getCall has no effect on the call.
     */
    public R setConverter(u3007o0008.u3007u3007u3007o8oo8O.u3007O88u3007u3007u3007.Oo converter) {
        if (converter == null)
            throw new IllegalArgumentException("converter can not be null");
        this.converter = converter;
        return (R) this;
    }

    public R putParam(String key, Object value) {
        this.request.oo(key, value);
        return (R) this;
    }

    public R putParams(Map<String, ?> params) {
        this.request.〇〇ooO80(params);
        return (R) this;
    }

    public o0oO0o0.OO88u3007Ooo getRequestBody() {
        return this.request.Oo0();
    }

    public R setHeaderFlag(boolean value) {
        this.request.addHeader(u3007o0008.u3007u3007u3007o8oo8O.u3007o0008.u3007u30070u3007Oo8_2.Oo0, String.valueOf(value));
        return (R) this;
    }

    /**
     * A call already cached by getCall still belongs to the previous request.
     */
    public R setRequest(P request) {
        this.request = request;
        return (R) this;
    }

    public R setContentLength(long length) {
        this.request.O8(length);
        return (R) this;
    }

    public R asGet() {
        return setUrl(ApiConfig.apiUrl);
    }

    /**
     * This runs once per builder, from the first getCall. The converter is attached before the
     * base url is applied.
     */
    private final void prepareRequest() {
        addConverter(this.converter);
        applyBaseUrl();
    }

    /**
     * The call is prepared before the client is built. Both are cached, so repeated calls reuse
     * them.
     */
    @Override
    public final o0oO0o0.Oo0u30078 newCall() {
        Ooo0 call = getCall();
        OO888ou3007 client = buildClient();
        return client.Oo0(call);
    }

    public R addParamList(String name, List<?> values) {
        this.request.oo8o〇O〇00(name, values);
        return (R) this;
    }

    public R addQuery(String key, Object value) {
        this.request.o0〇0o8O0(key, value);
        return (R) this;
    }

    public R setProgressListener(o0oO0o0.OO88u3007Ooo.Oo0 progressListener) {
        this.request.O0O00ooo(progressListener);
        return (R) this;
    }

    public R setPart(String name, String value) {
        this.request.Oo0〇8(name, value);
        return (R) this;
    }

    public o0oO0o0.OO88u3007Ooo.Oo0 getBodyRequest() {
        return this.request.O〇Oo〇0O00();
    }

    public R removeParam(String key) {
        this.request.Oo(key, null);
        return (R) this;
    }

    /**
     * The given base is joined in front of the current url. If the current url already starts with
     * "http", it is kept unchanged.
     */
    public R setUrl(String baseUrl) {
        String currentUrl = this.request.o〇0o();
        String path = resolveUrl(currentUrl, baseUrl);
        this.request.OO888o〇(path);
        return (R) this;
    }

    public R setMethod(String method) {
        this.request.O88(method);
        return (R) this;
    }

    public R setCache(o0oO0o0.Oo cache) {
        this.request.〇o08〇8888(cache);
        return (R) this;
    }

    public boolean isStreaming() {
        return this.request.oO8〇();
    }

    public R setHeaders(Map<String, String> headers) {
        this.request.〇o8(headers);
        return (R) this;
    }

    public R setFormFields(Map<String, String> formFields) {
        this.request.o8〇0〇(formFields);
        return (R) this;
    }

    public R addHeaderIf(String name, String value, boolean condition) {
        if (condition) this.request.addHeader(name, value);
        return (R) this;
    }

    /**
     * The read timeout is passed as -1L, and no tag is added because the flag is false.
     */
    public R setTimeoutMillis(long timeoutMillis) {
        return setTimeouts(timeoutMillis, -1L, false);
    }

    public R asPut() {
        return setUrl(ApiConfig.tuiWenUrl);
    }

    public R setCacheControl(u30070u3007oO08 cacheControl) {
        this.request.O0Oo0(cacheControl);
        return (R) this;
    }

    public R setParams(Map<String, ?> params) {
        this.request.o〇(params);
        return (R) this;
    }

    public R asHead() {
        return setClient(ApiConfig.customClient);
    }

    public R setPath(String path) {
        this.request.OO888o〇(path);
        return (R) this;
    }

    /**
     * Zero, the default, keeps the client's own connect timeout, because buildClient skips zero
     * values. The value must be set before buildClient runs. The same holds for the read and write
     * setters.
     */
    public R setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return (R) this;
    }

    public String getRequestUrl() {
        return this.request.o〇0o();
    }

    public R setTimeoutConditional(long timeoutMillis, boolean condition) {
        return setTimeouts(timeoutMillis, -1L, condition);
    }

    /**
     * The timeouts always go to the request. The extra tag is added only when readFlag is true and
     * the connect value is not negative.
     */
    public R setTimeouts(long connectTimeoutMillis, long readTimeoutMillis, boolean readFlag) {
        this.request.O0〇888O(connectTimeoutMillis, readTimeoutMillis);
        if (readFlag && connectTimeoutMillis >= 0) {
            this.request.〇0〇oO08(Oo0.class, new Oo0(connectTimeoutMillis));
        }
        return (R) this;
    }

    public u3007o0008.u3007u3007u3007o8oo8O.Ou3007Oou30070O00.o8u30070u3007 getCachePolicy() {
        return this.request.O〇0();
    }

    public R addFormField(String key, String value) {
        this.request.〇〇O0o0(key, value);
        return (R) this;
    }

    /**
     * The result is memoized. Changes to the request after the first call do not reach the
     * returned call.
     */
    public final Ooo0 getCall() {
        if (this.call == null) {
            prepareRequest();
            this.call = this.request.Ooo0();
        }
        return this.call;
    }        

    /**
     * If this tag class is given, the client is rebuilt with an extra interceptor. This must
     * happen before buildClient, and a later setClient drops that interceptor.
     */
    @Override
    public <T> R tag(Class<? super T> paramClass, T paramT) {
        this.request.〇0〇oO08(paramClass, paramT);
        if (paramClass == u3007o0008.u3007u3007u3007o8oo8O.u3007O88u3007u3007u3007.Ou3007Oou30070O00_2.class)
            this.client = this.client.O8OoO0〇0O().o8〇0〇(new u3007o0008.u3007u3007u3007o8oo8O.o0oO0o0.o8u30070u3007()).O〇Oo〇0O00();
        return (R)this;
    }
    public R setOption(String option) {
        this.request.〇o0008(option);
        return (R)this;
    }
    public R removeHeaderIf(String name, boolean condition) {
        if (condition)
            this.request.oO8OO0(name);
        return (R)this;
    }    

    public R setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
        return (R) this;
    }

    public R setWriteTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
        return (R) this;
    }

    public R addParam(String key, Object value) {
        this.request.Oo(key, value);
        return (R) this;
    }

    /**
     * The client is derived from this.client on the first call and then cached. Later setClient,
     * timeout or tag calls do not change it.
     */
    public OO888ou3007 buildClient() {
        if (builtClient != null)
            return builtClient;
        OO888ou3007 client = this.client;
        // A builder is created only when something differs, so an unchanged request reuses
        // this.client as is.
        OO888ou3007.Oo0 builder = null;
        if (u3007o0008.u3007u3007u3007o8oo8O.O8u3007u3007O8OO.u3007u30070u3007Oo8_2.〇O88〇〇〇()) {
            builder = client.O8OoO0〇0O();
            builder.o8〇0〇(new u3007o0008.u3007u3007u3007o8oo8O.o0oO0o0.u30070u3007oO08(client));
        }
        if (this.connectTimeout != 0L) {
            if (builder == null)
                builder = client.O8OoO0〇0O();
            builder.〇oOOo8(this.connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (this.readTimeout != 0L) {
            if (builder == null)
                builder = client.O8OoO0〇0O();
            builder.o〇8(this.readTimeout, TimeUnit.MILLISECONDS);
        }
        if (this.writeTimeout != 0L) {
            if (builder == null)
                builder = client.O8OoO0〇0O();
            builder.〇0088008o(this.writeTimeout, TimeUnit.MILLISECONDS);
        }

        // The cache interceptor is added for every mode except ONLY_NETWORK.
        if ((this.request.O8〇〇O8OO() != u30070u3007oO08.ONLY_NETWORK)) {
            if (builder == null)
                builder = client.O8OoO0〇0O();
            builder.o8〇0〇(new u3007o0008.u3007u3007u3007o8oo8O.o0oO0o0.Oo0(getCachePolicy()));
        }
        // The base client is never modified; any customisations go into a new client built from
        // it.
        if (builder != null) client = builder.O〇Oo〇0O00();
        this.builtClient = client;
        return client;
    }

    public R asOptions() {
        return setUrl(ApiConfig.streamUrl);
    }

    public R addEncodedList(String name, List<?> values) {
        this.request.OO88〇Ooo(name, values);
        return (R) this;
    }

    /**
     * A null client is rejected, and a client set after buildClient has run is ignored.
     */
    public R setClient(OO888ou3007 client) {
        if (client == null)
            throw new IllegalArgumentException("okClient can not be null");
        this.client = client;
        return (R) this;
    }

    public R addEncodedParam(String key, Object value) {
        this.request.o〇0(key, value);
        return (R) this;
    }

    public R replaceHeader(String name, String value) {
        this.request.setHeader(name, value);
        return (R) this;
    }

    /**
     * Like getCall, this applies the base url to the stored request, not to a copy.
     */
    public String buildUrl() {
        applyBaseUrl();
        return this.request.getUrl();
    }

    public R setBodyListener(o0oO0o0.OO88u3007Ooo bodyListener) {
        this.request.〇oOOo8(bodyListener);
        return (R) this;
    }
}
