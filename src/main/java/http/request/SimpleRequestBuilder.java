/*
 * Specializes the builder to a NoBodyParam and adds short aliases that forward to the base
 * setters, each returning this subtype for chaining through the base class's self-type parameter.
 */
package http.request;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class SimpleRequestBuilder extends RequestBuilder<rxhttp.wrapper.param.NoBodyParam, SimpleRequestBuilder> {
    public SimpleRequestBuilder(rxhttp.wrapper.param.NoBodyParam request) {
        super(request);
    }

    public SimpleRequestBuilder withQueryMap(@NotNull Map<String, ?> map) {
        return putParams(map);
    }

    public SimpleRequestBuilder withParam(String key, Object value) {
        return addParam(key, value);
    }

    /**
     * With condition false, the param is not added and the builder is returned unchanged.
     */
    public SimpleRequestBuilder withParamIf(String key, Object value, boolean condition) {
        if (condition) addParam(key, value);
        return this;
    }

    /**
     * Forwards to addQuery, whereas withParam uses addParam.
     */
    public SimpleRequestBuilder withParamPair(String key, Object value) {
        return addQuery(key, value);
    }

    public SimpleRequestBuilder withParams(Map<String, ?> params) {
        return setParams(params);
    }
}
