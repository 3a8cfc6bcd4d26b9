/**
 * Stand-in for RxHttp's LogInterceptor (rxhttp.wrapper.intercept), which the registry does not serve: logs each
 * request line and the response code and time.
 */
package rxhttp.wrapper.intercept;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LogInterceptor implements Interceptor {
    private final OkHttpClient client;

    public LogInterceptor(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d("RxHttp", request.method() + " " + request.url() + " (read timeout " + client.readTimeoutMillis() + " ms)");
        Response response = chain.proceed(request);
        Log.d("RxHttp", response.code() + " " + request.url() + " in " + (System.nanoTime() - start) / 1000000 + " ms");
        return response;
    }
}
