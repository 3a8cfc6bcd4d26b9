package http;

import http.request.RequestBuilder;

import io.reactivex.rxjava3.core.Observable;

import rxhttp.wrapper.param.FormParam;

/**
 * A request whose params go out as an url-encoded form.
 */
public class FormRequest extends RequestBuilder<FormParam, FormRequest> {
    public FormRequest(FormParam request) {
        super(request);
    }

    public FormRequest add(String key, Object value) {
        return addParam(key, value);
    }

    public Observable<String> asObservable() {
        return toObservable();
    }
}
