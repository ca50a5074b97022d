package unnamed;

import android.content.Context;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.calculator.droidphone.settings.views.EmptyPreference;

/**
 * Helpers of the settings screen: list lookups, separator names and the rows' summaries.
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    /**
     * The empty row that separates groups of rows.
     */
    public static Preference createDivider(Context context) {
        EmptyPreference divider = new EmptyPreference(context);
        divider.setSelectable(false);
        divider.setPersistent(false);
        return divider;
    }

    /**
     * Position of value in values, or -1.
     */
    public static int indexOf(String value, String[] values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows the rate as the row's text and summary, e.g. "7.5%".
     */
    public static void bindTaxRate(EditTextPreference preference, DecimalNumber taxRate) {
        String text = taxRate.value.toPlainString();
        preference.setText(text);
        preference.setSummary(text + "%");
    }

    /**
     * Selects the entry whose value is value and shows its name as the summary.
     */
    public static void setSelectedValue(Context context, ListPreference preference, String value) {
        CharSequence[] values = preference.getEntryValues();
        for (int i = 0; i < values.length; i++) {
            if (values[i].toString().equals(value)) {
                preference.setValueIndex(i);
                preference.setSummary(preference.getEntries()[i]);
                return;
            }
        }
    }

    public static String[] getDecimalSeparatorEntries(Context context) {
        return context.getResources().getStringArray(R.array.decimal_separator_entries);
    }

    public static String[] getThousandsSeparatorEntries(Context context) {
        return context.getResources().getStringArray(R.array.thousands_separator_entries);
    }

    public static int getDecimalSeparator(DecimalSeparatorSetting setting) {
        return setting.getValue();
    }

    public static int getThousandsSeparator(ThousandsSeparatorSetting setting) {
        return setting.getValue();
    }
}
