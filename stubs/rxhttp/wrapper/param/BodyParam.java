/**
 * Stand-in for RxHttp's BodyParam (rxhttp.wrapper.param), which the registry does not serve: a request whose
 * body is the added fields converted to JSON.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import okhttp3.RequestBody;

public class BodyParam extends Param {

    public BodyParam(String url, String method) {
        super(url, method);
    }

    @Override
    protected RequestBody buildRequestBody() {
        return RequestBody.create(new Gson().toJson(bodyParams), JsonParam.JSON);
    }
}
