/*
 * Always returns false, so Android still performs the preference's default click handling.
 */
package unnamed;

import androidx.preference.Preference;

/**
 * Reports every click on a settings row to the settings view model.
 */
public final class SettingsClickHandler implements Preference.OnPreferenceClickListener {
    public final Object owner;

    public SettingsClickHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // owner must be a SettingsPreferenceFragment. getActivity() is null while the fragment is
        // detached, and then the click is not tracked.
        SettingsActivity activity = (SettingsActivity) ((SettingsActivity.SettingsPreferenceFragment) this.owner).getActivity();
        if (activity != null) {
            activity.settingsViewModel.trackAction();
        }
        return false;
    }
}
