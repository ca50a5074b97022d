/*
 * Counts launches that follow an unfinished session as crashes and keeps that state in
 * CrashMonitor.store under string keys. The activities list holds each activity from pre-create or
 * restart until it stops. The first addition to an empty list starts a session and sets
 * app_session_active, and emptying the list clears it. A launch that still finds the flag set adds
 * to a crash count kept within ten minutes of the first crash, and can set device_not_supported,
 * which only a change of CrashMonitor.versionCode clears.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

public final class ActivityCrashTracker extends ActivityLifecycleAdapter {
    /**
     * Activities seen since creation or restart and not yet stopped; whether it is empty marks the
     * session boundary.
     */
    public final ArrayList<Activity> activities = new ArrayList<>();
    public final AppHooks reporter;

    public ActivityCrashTracker(AppHooks appHooks) {
        this.reporter = appHooks;
    }

    @Override // unnamed.ActivityLifecycleAdapter
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        ArrayList<Activity> arrayList = this.activities;
        // Only the first activity of a session runs the crash check.
        if (arrayList.isEmpty()) {
            PreferenceStore preferenceStore = CrashMonitor.store;
            // A session still marked active counts as a crash; five within ten minutes mark the device unsupported.
            if (preferenceStore.getBoolean("app_session_active", false)) {
                final long current = System.currentTimeMillis();
                if (CrashMonitor.versionCode.equals(preferenceStore.getString("app_version_code"))) {
                    boolean flag = preferenceStore.getBoolean("device_not_supported", false);
                    // getInt and setInt take the default or the value before the key, unlike the
                    // boolean and long accessors.
                    int counter = preferenceStore.getInt(0, "number_of_crashes");
                    long timestamp = preferenceStore.getLong("first_crash_timestamp", 0L);
                    if (timestamp == 0) {
                        preferenceStore.setInt(1, "number_of_crashes");
                        preferenceStore.setLong("first_crash_timestamp", current);
                    } else {
                        // Trace: crashes at minutes 0 to 4 raise the count from 1 to 5; a crash at
                        // minute 5 finds 5, logs the event, sets the flag and stores 6.
                        long span = current - timestamp;
                        if (span <= 10 * 60 * 1000) {
                            if (counter >= 5) {
                                reporter.logEvent(AnalyticsEvents.deviceNotSupported);
                                preferenceStore.setBoolean("device_not_supported", true);
                                preferenceStore.setLong("last_crash_timestamp", current);
                            }
                            preferenceStore.setInt(counter + 1, "number_of_crashes");
                        } else if (!flag) {
                            if (span > 10 * 60 * 1000) {
                                preferenceStore.setInt(1, "number_of_crashes");
                                preferenceStore.setLong("first_crash_timestamp", current);
                            }
                        }
                    }
                } else {
                    preferenceStore.setBoolean("device_not_supported", false);
                    preferenceStore.setLong("first_crash_timestamp", 0);
                    preferenceStore.setInt(0, "number_of_crashes");
                }
            }
            preferenceStore.setBoolean("app_session_active", true);
            preferenceStore.setString("app_version_code", CrashMonitor.versionCode);
        }
        arrayList.add(activity);
    }

    @Override // unnamed.ActivityLifecycleAdapter
    public final void onActivityStopped(Activity activity) {
        ArrayList<Activity> arrayList = this.activities;
        arrayList.remove(activity);
        // When the last tracked activity stops, the session ends cleanly and the next launch
        // counts no crash.
        if (arrayList.isEmpty()) {
            CrashMonitor.store.setBoolean("app_session_active", false);
            CrashMonitor.store.flush();
        }
    }

    @Override // unnamed.ActivityLifecycleAdapter
    public final void onActivityStarted(Activity activity) {
        // A stopped activity that starts again without being created marks the session active again
        // and is tracked again, so a screen opened next is not taken for a relaunch after a crash.
        ArrayList<Activity> arrayList = this.activities;
        if (!arrayList.contains(activity)) {
            if (arrayList.isEmpty()) {
                CrashMonitor.store.setBoolean("app_session_active", true);
            }
            arrayList.add(activity);
        }
    }
}
