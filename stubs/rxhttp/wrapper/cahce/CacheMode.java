/**
 * Stand-in for RxHttp's CacheMode (rxhttp.wrapper.cahce), which the registry does not serve: only the
 * network-only mode, the one the app uses (no response cache is kept).
 */
package rxhttp.wrapper.cahce;

public enum CacheMode {
    ONLY_NETWORK
}
