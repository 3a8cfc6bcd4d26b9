package http.request;

import http.FormRequest;

import rxhttp.wrapper.param.FormParam;

/**
 * RequestBuilder's name for the form request (http.FormRequest).
 */
public class FormRequestBuilder extends FormRequest {
    public FormRequestBuilder(FormParam request) {
        super(request);
    }
}
