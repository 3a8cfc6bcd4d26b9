/**
 * Stand-in for RxHttp's JsonArrayParam (rxhttp.wrapper.param), which the registry does not serve: the fields sent
 * as one JSON object inside a JSON array ("[]" when there are none).
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

public class JsonArrayParam extends Param {

    public JsonArrayParam(String url, String method) {
        super(url, method);
    }

    @Override
    protected RequestBody buildRequestBody() {
        List<Object> array = bodyParams.isEmpty() ? Collections.emptyList() : Collections.singletonList(bodyParams);
        return RequestBody.create(new Gson().toJson(array), JsonParam.JSON);
    }
}
