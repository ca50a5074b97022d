/*
 * Follows a throwable's cause chain and returns the last cause it reaches. It stops at a null
 * cause, a cause already seen, a getCause that throws, or after 64 steps.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class ThrowableUtil {
    public static Throwable getRootCause(Throwable throwable) {
        // The identity set catches cycles even for throwables that override equals.
        Set<Throwable> set = Collections.newSetFromMap(new IdentityHashMap());
        set.add(throwable);
        int depth = 0;
        while (depth < 64) {
            Throwable cause = null;
            try {
                cause = throwable.getCause();
            } catch (Throwable ignored) {
                break;
            }
            if (cause == null) {
                break;
            } else if (!set.add(cause)) {
                break;
            } else {
                ++depth;
                throwable = cause;
            }
        }
        return throwable;
    }
}
