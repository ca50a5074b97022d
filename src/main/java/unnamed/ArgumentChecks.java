/*
 * Throws an IllegalArgumentException whose message is the prefix followed directly by both values,
 * with no separator between them.
 */
package unnamed;

public final class ArgumentChecks {
    public static void throwIllegalArgument(String message, Object first, Object second) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(first);
        sb.append(second);
        throw new IllegalArgumentException(sb.toString());
    }
}
