package http;

import http.request.RequestBuilder;

import rxhttp.wrapper.param.JsonParam;

/**
 * The request RequestBuilder.create gives: its params go out as one JSON object.
 */
public class Request extends RequestBuilder<JsonParam, Request> {
    public Request(JsonParam request) {
        super(request);
    }
}
