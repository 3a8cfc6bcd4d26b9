/**
 * Stand-in for RxHttp's FormParam (rxhttp.wrapper.param), which the registry does not serve: fields sent as an
 * url-encoded form; a map or list value is sent as its JSON text, a null value is left out.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class FormParam extends Param {

    public FormParam(String url, String method) {
        super(url, method);
    }

    @Override
    protected RequestBody buildRequestBody() {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : bodyParams.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            boolean structured = value instanceof Map || value instanceof Iterable || value.getClass().isArray();
            builder.add(entry.getKey(), structured ? new Gson().toJson(value) : String.valueOf(value));
        }
        return builder.build();
    }
}
