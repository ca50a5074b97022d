package unnamed;

/**
 * The number format of the device locale, with the separators the settings chose.
 */
public abstract class LocaleNumberFormat {
    public abstract String getCountry();

    public abstract char getDecimalSeparator();

    public abstract char getGroupingSeparator();

    public abstract String getLanguage();
}
