/**
 * Stand-in for RxHttp's IConverter (rxhttp.wrapper.callback), which the registry does not serve: turns a
 * response body into the requested type.
 */
package rxhttp.wrapper.callback;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public interface IConverter {
    <T> T convert(ResponseBody body, Type type, boolean needDecodeResult) throws IOException;
}
