/**
 * Stand-in for RxHttp's @Domain annotation (rxhttp.wrapper.annotation), which the registry does not serve:
 * marks a static base-url field; RxHttp's compiler generated the switch to it, here written by hand
 * in http.request.RequestBuilder.
 */
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Domain {
    String name();
}
