/**
 * Stand-in for RxHttp's @OkClient annotation (rxhttp.wrapper.annotation), which the registry does not serve:
 * marks a static OkHttpClient field that a builder can switch to.
 */
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface OkClient {
    String name();

    String className() default "";
}
