package logging.core.util;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's one logger: the static calls its classes make, forwarded to android.util.Log under one
 * tag. log, d and debug write debug lines, info an info line, w a warning, e and error an error
 * line; json and printJson write a JSON text indented, or as it is when it does not parse.
 */
public final class Logger {
    private static final String TAG = "aiway";

    private Logger() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void json(String json) {
        Log.d(TAG, indent(json));
    }

    public static void printJson(String json) {
        Log.d(TAG, indent(json));
    }

    private static String indent(String json) {
        if (json == null) {
            return "null";
        }
        try {
            String s = json.trim();
            return s.startsWith("[") ? new JSONArray(s).toString(2) : new JSONObject(s).toString(2);
        } catch (JSONException e) {
            return json;
        }
    }
}
