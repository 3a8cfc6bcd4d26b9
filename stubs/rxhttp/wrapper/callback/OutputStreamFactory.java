/**
 * Stand-in for RxHttp's OutputStreamFactory (rxhttp.wrapper.callback), which the registry does not serve: where a
 * download is written; a builder tagged with it gets the range interceptor.
 */
package rxhttp.wrapper.callback;

public interface OutputStreamFactory {
}
