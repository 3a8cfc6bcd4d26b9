/**
 * Stand-in for RxHttp's NoBodyParam (rxhttp.wrapper.param), which the registry does not serve: a GET or HEAD
 * request; its fields go into the query.
 */
package rxhttp.wrapper.param;

import okhttp3.RequestBody;

public class NoBodyParam extends Param {

    public NoBodyParam(String url, String method) {
        super(url, method);
    }

    @Override
    public Param add(String key, Object value) {
        return addQuery(key, value);
    }

    @Override
    protected RequestBody buildRequestBody() {
        return null;
    }
}
