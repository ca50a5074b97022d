/*
 * A Kotlin one-argument function that ignores its argument and returns the boxed long 200.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
public final class ConstantLongProvider implements Function1 {
    public Object invoke(Object obj) {
        return 200L;
    }
}
