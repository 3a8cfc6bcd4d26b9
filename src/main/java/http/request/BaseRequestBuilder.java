package http.request;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.param.Param;

import java.io.IOException;

/**
 * Base of the request builders: a builder makes one OkHttp call, and its reply body is delivered as
 * text through an Observable that runs the call on the io scheduler.
 */
public abstract class BaseRequestBuilder {

    public abstract Call newCall();

    public abstract <T> Object tag(Class<? super T> type, T tag);

    /**
     * Emits the reply body as text, read through the converter tagged on the request. A reply
     * whose HTTP status is not 2xx is an error.
     */
    public Observable<String> toObservable() {
        return Observable.fromCallable(() -> {
            try (Response response = newCall().execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.request().url());
                }
                Request request = response.request();
                IConverter converter = request.tag(IConverter.class);
                return converter.<String>convert(response.body(), String.class, "true".equals(request.header(Param.DATA_DECRYPT)));
            }
        }).subscribeOn(Schedulers.io());
    }
}
