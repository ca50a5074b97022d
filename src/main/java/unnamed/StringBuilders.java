/*
 * Static helpers for decimal separators, prefixed builders, paired type registration and throwing
 * formatted IllegalArgumentExceptions.
 */
package unnamed;

public final class StringBuilders {
    /**
     * Maps 1 to '.' and 2 to ','; any other value throws NullPointerException through throw null.
     */
    public static char decimalSeparatorChar(int separator) {
        if (separator != 1) {
            if (separator != 2) {
                throw null;
            }
            return ',';
        }
        return '.';
    }

    public static StringBuilder newStringBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    public static void throwUtf8LengthOverflow(long length) {
        String message = "UTF-8 length does not fit in int: " + length;
        throw new IllegalArgumentException(message);
    }

    public static void bindTypes(ManagedContainer registry, Class first, Class firstTarget, Class second, Class secondTarget) {
        // The pairs are registered and bound in order, so the first pair is already bound if the
        // second registration throws.
        registry.register(first).bindTo(firstTarget);
        registry.register(second).bindTo(secondTarget);
    }

    public static void throwIllegalArgument(String message, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        // Arguments are appended with no separators, e.g. message "bad " with 1, 2, 3, 4, 5 gives
        // "bad 12345".
        String text = new StringBuilder(message).append(arg1).append(arg2).append(arg3).append(arg4).append(arg5).toString();
        throw new IllegalArgumentException(text);
    }

    /**
     * Same mapping as decimalSeparatorChar, giving the names POINT and COMMA.
     */
    public static String decimalSeparatorName(int separator) {
        if (separator != 1) {
            if (separator != 2) {
                throw null;
            }
            return "COMMA";
        }
        return "POINT";
    }
}
