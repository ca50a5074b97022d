package unnamed;

import androidx.fragment.app.Fragment;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

/**
 * Hands a value chosen in a settings dialog to its preference: the change listener decides, and
 * only an accepted value is set.
 */
public final class SettingsDialogListener {
    public final Fragment fragment;

    public SettingsDialogListener(Fragment fragment) {
        this.fragment = fragment;
    }

    public void onValueChosen(Preference preference, String value) {
        if (!preference.callChangeListener(value)) {
            return;
        }
        if (preference instanceof ListPreference) {
            ((ListPreference) preference).setValue(value);
        } else if (preference instanceof EditTextPreference) {
            ((EditTextPreference) preference).setText(value);
        }
    }
}
