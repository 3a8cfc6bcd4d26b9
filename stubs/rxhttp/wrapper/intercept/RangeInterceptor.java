/**
 * Stand-in for RxHttp's RangeInterceptor (rxhttp.wrapper.intercept), which the registry does not serve: for a
 * resumed download, asks for the bytes from the tagged offset on.
 */
package rxhttp.wrapper.intercept;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.wrapper.entity.DownloadOffSize;

public class RangeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        DownloadOffSize offSize = request.tag(DownloadOffSize.class);
        if (offSize != null && offSize.getOffsetSize() > 0 && request.header("Range") == null) {
            request = request.newBuilder().header("Range", "bytes=" + offSize.getOffsetSize() + "-").build();
        }
        return chain.proceed(request);
    }
}
