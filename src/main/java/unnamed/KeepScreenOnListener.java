package unnamed;

import android.animation.Animator;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

/**
 * One class serves two unrelated roles, and what first and second hold depends on which method is
 * called. The casts throw if the wrong pair was supplied.
 */
public final class KeepScreenOnListener implements CancelSignal.OnCancelListener, Preference.OnPreferenceChangeListener {
    public final Object first;
    public final Object second;

    public KeepScreenOnListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        // Returning true tells the Preference API to accept and store the new value.
        Fragment fragment = (SettingsActivity.SettingsPreferenceFragment) this.first;
        ((PendingSettingChange) this.second).cancel();
        Analytics.getInstance().getTracker().track(AnalyticsEvents.createEvent("SettingsChangeKeepScreenOn", (Boolean) obj));
        SettingsActivity settingsActivity = (SettingsActivity) fragment.getActivity();
        // The fragment may be detached, leaving no activity to flag.
        if (settingsActivity != null) {
            settingsActivity.keepScreenOnChanged = true;
        }
        return true;
    }

    @Override
    public void onCancel() {
        Animator animator = (Animator) this.first;
        androidx.fragment.app.r.c operation = (androidx.fragment.app.r.c) this.second;
        int classInit = androidx.fragment.app.c.g;
        // The verbose log is written only when FragmentManager logging at level 2 (Log.VERBOSE) is
        // on.
        animator.end();
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }
}
