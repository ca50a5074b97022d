package unnamed;

import androidx.camera.core.e;
import androidx.preference.Preference;

/**
 * owner is cast differently in each callback, so an instance must only get the callback matching
 * its owner's type.
 */
public final class SettingsClickHandler implements ImageReaderHandle.Listener, Preference.c {
    public final Object owner;

    public SettingsClickHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean a(Preference preference) {
        SettingsActivity activity = (SettingsActivity) ((SettingsActivity.SettingsPreferenceFragment) this.owner).getActivity();
        // Nothing happens when the fragment has no activity.
        if (activity != null) {
            int defaultValue = SettingsActivity.DEFAULT_VALUE;
            activity.settingsViewModel.handleClick();
        }
        return false;
    }

    @Override
    public void onImageAvailable(ImageReaderHandle event) {
        e target = (e) this.owner;
        synchronized (target.a) {
            // The counter is raised under target.a, and j is then called outside the lock.
            target.c++;
        }
        target.j(event);
    }
}
