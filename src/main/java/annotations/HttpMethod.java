/*
 * Declares a runtime-retained method annotation that requires a method string. path defaults to
 * empty and hasBody defaults to false.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HttpMethod {
    boolean hasBody() default false;

    String method();

    String path() default "";
}
