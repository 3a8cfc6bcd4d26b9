package http.request;

import rxhttp.wrapper.param.JsonArrayParam;

/**
 * Builder of a request whose params go out inside a JSON array.
 */
public class EncodedRequestBuilder extends RequestBuilder<JsonArrayParam, EncodedRequestBuilder> {
    public EncodedRequestBuilder(JsonArrayParam request) {
        super(request);
    }
}
