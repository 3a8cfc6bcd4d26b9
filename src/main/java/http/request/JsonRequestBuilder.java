package http.request;

import rxhttp.wrapper.param.JsonParam;

/**
 * Builder of a request whose params go out as one JSON object.
 */
public class JsonRequestBuilder extends RequestBuilder<JsonParam, JsonRequestBuilder> {
    public JsonRequestBuilder(JsonParam request) {
        super(request);
    }
}
