package unnamed;

import java.text.DecimalFormatSymbols;

/**
 * The decimal separator the settings store (1 point, 2 comma); until one is chosen it follows the
 * device's language.
 */
public class PreferenceDecimalSeparatorSetting implements DecimalSeparatorSetting {
    public static final String KEY = "DecimalSeparatorSetting";

    public final PreferenceStore2 preferences;

    public PreferenceDecimalSeparatorSetting(PreferenceStore2 preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getValue() {
        int fallback = DecimalFormatSymbols.getInstance().getDecimalSeparator() == ',' ? 2 : 1;
        return preferences.getInt(fallback, KEY);
    }

    @Override
    public void setValue(int separator) {
        preferences.putInt(separator, KEY);
    }
}
