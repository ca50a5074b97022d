package unnamed;

/**
 * Joins message parts.
 */
public final class TextUtils {
    public static String format(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
