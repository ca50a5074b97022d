/*
 * Builds error text by appending values to a prefix. Both throw helpers always end in
 * IllegalStateException.
 */
package unnamed;

public final class MessageUtils {
    /**
     * Returns the builder, not a String; for example, 3 with "got " and " items" gives "got 3
     * items".
     */
    public static StringBuilder buildMessage(int count, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(count);
        sb.append(suffix);
        return sb;
    }

    public static void throwWithMessage(Object arg, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(arg);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwWithDetails(String prefix, Object arg1, Object arg2) {
        throw new IllegalStateException(new StringBuilder(prefix).append(arg1).append(arg2).toString());
    }
}
