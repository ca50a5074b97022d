/*
 * Answers every proxied method call with Kotlin's Unit, whatever the method and arguments.
 */
package unnamed;

import kotlin.Unit;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class NullInvocationHandler implements InvocationHandler {
    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) {
        // Returning Unit lets calls on proxy methods that are declared to return Unit complete
        // normally.
        return Unit.INSTANCE;
    }
}
