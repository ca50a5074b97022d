package unnamed;

/**
 * String helpers.
 */
public final class ExceptionUtils {
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * Removes every trailing repetition of suffix.
     */
    public static String trimEnd(String value, String suffix) {
        while (suffix.length() > 0 && value.endsWith(suffix)) {
            value = value.substring(0, value.length() - suffix.length());
        }
        return value;
    }

    /**
     * The typed text with the digit appended.
     */
    public static String formatDigits(String text, int digit) {
        return text + digit;
    }

    /**
     * True when there is no text to edit.
     */
    public static boolean isInvalid(String value) {
        return value == null;
    }
}
