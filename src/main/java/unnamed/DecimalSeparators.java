package unnamed;

/**
 * The character of the decimal separator the settings store (1 point, 2 comma).
 */
public final class DecimalSeparators {
    public static char toChar(int separator) {
        return separator == 2 ? ',' : '.';
    }
}
