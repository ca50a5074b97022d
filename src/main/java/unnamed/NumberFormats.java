package unnamed;

/**
 * Holds the number format the application set up at start.
 */
public final class NumberFormats {
    public static LocaleNumberFormat instance;

    public static LocaleNumberFormat current() {
        return instance;
    }
}
