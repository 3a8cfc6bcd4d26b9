/**
 * Stand-in for RxHttp's CacheInterceptor (rxhttp.wrapper.intercept), which the registry does not serve: this
 * stand-in has only CacheMode.ONLY_NETWORK, so every request goes to the network.
 */
package rxhttp.wrapper.intercept;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import rxhttp.wrapper.cahce.CacheStrategy;

public class CacheInterceptor implements Interceptor {
    private final CacheStrategy cacheStrategy;

    public CacheInterceptor(CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
