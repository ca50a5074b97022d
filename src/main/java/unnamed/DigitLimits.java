package unnamed;

/**
 * Counts what a typed number holds, for the limit of 12 digits and 4 decimals.
 */
public final class DigitLimits {
    /**
     * The decimal point is accepted whatever the count.
     */
    public static boolean isAlwaysAllowed(char c) {
        return c == '.';
    }

    public static int digitCount(String number) {
        int count = 0;
        for (int i = 0; i < number.length(); i++) {
            if (Character.isDigit(number.charAt(i))) {
                count++;
            }
        }
        return count;
    }

    public static boolean hasDecimalPoint(String number) {
        return number.indexOf('.') >= 0;
    }

    public static int fractionDigitCount(String number) {
        int point = number.indexOf('.');
        return point < 0 ? 0 : digitCount(number.substring(point + 1));
    }
}
