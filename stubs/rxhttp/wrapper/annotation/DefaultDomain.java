/**
 * Stand-in for RxHttp's @DefaultDomain annotation (rxhttp.wrapper.annotation), which the registry does not serve:
 * marks the base-url field used when a path has no host.
 */
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface DefaultDomain {
}
