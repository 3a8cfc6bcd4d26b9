/**
 * Stand-in for RxHttp's LogUtil (rxhttp.wrapper.utils), which the registry does not serve: only the
 * debug switch the request builder reads. Logging is off unless the system property
 * "rxhttp.debug" is "true".
 */
package rxhttp.wrapper.utils;

public class LogUtil {

    public static boolean isDebug() {
        return Boolean.getBoolean("rxhttp.debug");
    }
}
