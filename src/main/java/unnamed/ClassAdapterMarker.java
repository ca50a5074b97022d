/*
 * Documented annotation kept at runtime, with a flag saying whether to generate an adapter.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassAdapterMarker {
    boolean generateAdapter();
}
