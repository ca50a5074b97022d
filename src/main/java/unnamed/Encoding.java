/*
 * A runtime-visible marker for method parameters, carrying an encoding name that defaults to
 * binary and an optional value string.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface Encoding {
    String encoding() default "binary";

    String value() default "";
}
