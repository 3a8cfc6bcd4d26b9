/**
 * Stand-in for RxHttp's CacheStrategy (rxhttp.wrapper.cahce), which the registry does not serve: the cache key
 * and mode of one request.
 */
package rxhttp.wrapper.cahce;

public class CacheStrategy {
    private final String cacheKey;
    private final CacheMode cacheMode;

    public CacheStrategy(String cacheKey, CacheMode cacheMode) {
        this.cacheKey = cacheKey;
        this.cacheMode = cacheMode;
    }
}
