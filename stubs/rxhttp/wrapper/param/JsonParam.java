/**
 * Stand-in for RxHttp's JsonParam (rxhttp.wrapper.param), which the registry does not serve: fields sent as one
 * JSON object (Gson; null values are left out).
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonParam extends Param {
    static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public JsonParam(String url, String method) {
        super(url, method);
    }

    @Override
    protected RequestBody buildRequestBody() {
        return RequestBody.create(new Gson().toJson(bodyParams), JSON);
    }
}
