/*
 * Reads and writes the thousands separator code under one preference key. When nothing is stored,
 * the default comes from the grouping separator of the default locale.
 */
package unnamed;

import java.text.DecimalFormatSymbols;

/**
 * The thousands separator the settings store (1 none, 2 comma, 3 space, 4 point, 5 apostrophe);
 * until one is chosen it follows the device's language.
 */
public class PreferenceThousandsSeparatorSetting implements ThousandsSeparatorSetting {
    public static final String KEY = "ThousandsSeparatorSetting";

    public final PreferenceStore2 preferences;

    public PreferenceThousandsSeparatorSetting(PreferenceStore2 preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getValue() {
        int fallback;
        // Three space characters (plain, no-break and narrow no-break) all map to 3. For example,
        // ',' gives 2 and '.' gives 4; any character not listed gives 1.
        switch (DecimalFormatSymbols.getInstance().getGroupingSeparator()) {
            case ',':
                fallback = 2;
                break;
            case ' ':
            case '\u00a0':
            case '\u202f':
                fallback = 3;
                break;
            case '.':
                fallback = 4;
                break;
            case '\'':
                fallback = 5;
                break;
            default:
                fallback = 1;
        }
        // The locale fallback applies only while no value is stored under KEY.
        return preferences.getInt(fallback, KEY);
    }

    @Override
    public void setValue(int separator) {
        // The code is stored as given, with no range check.
        preferences.putInt(separator, KEY);
    }
}
