package http.request;

import com.google.gson.Gson;
import com.mg.aiway.api.network.ApiConfig;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import rxhttp.wrapper.callback.IConverter;

/**
 * The client and converter every builder starts from: ApiConfig's client (its timeouts, headers
 * and common parameters), and a converter that gives text as is and reads other types with Gson.
 */
public class RequestDefaults {
    private static OkHttpClient okClient;

    private static final IConverter CONVERTER = new IConverter() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> T convert(ResponseBody body, Type type, boolean needDecodeResult) throws IOException {
            String text = body.string();
            return type == String.class ? (T) text : new Gson().fromJson(text, type);
        }
    };

    public static synchronized OkHttpClient getOkClient() {
        if (okClient == null) {
            okClient = ApiConfig.createHttpClient();
        }
        return okClient;
    }

    public static IConverter getConverter() {
        return CONVERTER;
    }
}
