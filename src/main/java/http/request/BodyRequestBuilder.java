package http.request;

import rxhttp.wrapper.param.BodyParam;

/**
 * Builder of a request with a converted body.
 */
public class BodyRequestBuilder extends RequestBuilder<BodyParam, BodyRequestBuilder> {
    public BodyRequestBuilder(BodyParam request) {
        super(request);
    }
}
