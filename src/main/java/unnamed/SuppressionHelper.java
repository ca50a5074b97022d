/*
 * Attaches a suppressed exception to a throwable through reflection. It uses a
 * Throwable.addSuppressed(Throwable) method found once, when the nested lookup class is
 * initialised. If no such method exists the call does nothing, and any failure of the reflective
 * call is rethrown unchecked.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public class SuppressionHelper {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Method addSuppressedMethod = SuppressedMethodLookup.addSuppressedMethod;
            // A null method means no matching addSuppressed was found, so the exception is simply
            // not attached.
            if (addSuppressedMethod != null) {
                addSuppressedMethod.invoke(cause, exception);
            }
        } catch (Throwable error) {
            // Anything thrown by invoke, including InvocationTargetException, escapes as-is,
            // neither wrapped nor declared.
            throw rethrow(error);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class SuppressedMethodLookup {
        public static final Method addSuppressedMethod;

        static {
            Method method;
            // getMethods lists public methods only, inherited ones included.
            Method[] methods = Throwable.class.getMethods();
            int length = methods.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    // Running off the end without a match leaves the method null.
                    method = null;
                    break;
                }
                method = methods[index];
                String name = method.getName();
                if (Intrinsics.areEqual(name, "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    // Only a one-parameter overload can match; any other arity yields null here
                    // and fails the Throwable check below.
                    Class<?> parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                    if (Intrinsics.areEqual(parameterType, Throwable.class)) {
                        break;
                    }
                }
                index++;
            }
            addSuppressedMethod = method;
            // Looks up getSuppressed as well; the result is not kept.
            int length2 = methods.length;
            for (int i = 0; i < length2; i++) {
                String name2 = methods[i].getName();
                if (Intrinsics.areEqual(name2, "getSuppressed")) {
                    break;
                }
            }
        }
    }
}
