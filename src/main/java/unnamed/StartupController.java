/*
 * Reads the session count, version and launch time stored by the previous launch, then at once
 * stores the updated ones. As a result, the other methods report on the launch before this one,
 * next to the current count and version. Each construction counts one more session.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.zenrolio.foundation.android.BaseApplication;

/**
 * Counts the sessions (process starts) and remembers the version and time of the last launch.
 */
public class StartupController implements ValueProvider {
    public final PreferenceStore2 preferences;
    public final Defaults defaults;
    public final int sessionCount;
    public final String lastVersion;
    public final long lastLaunchTime;
    public final String version;

    public StartupController(PreferenceStore2 preferences, Defaults defaults) {
        this.preferences = preferences;
        this.defaults = defaults;
        // These reads must run before the writes below; otherwise they would see this launch's own
        // values.
        this.lastVersion = preferences.getString(defaults.versionKey);
        this.lastLaunchTime = preferences.getLong(defaults.launchTimeKey, 0L);
        // The stored count plus one, with 0 passed for the missing case: a stored 4 gives a
        // sessionCount of 5.
        this.sessionCount = preferences.getInt(0, defaults.sessionCountKey) + 1;
        this.version = currentVersion();
        preferences.putInt(sessionCount, defaults.sessionCountKey);
        preferences.putString(defaults.versionKey, version);
        preferences.putLong(defaults.launchTimeKey, System.currentTimeMillis());
    }

    private static String currentVersion() {
        BaseApplication app = BaseApplication.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A null version makes getPreviousVersion return any stored version, since a stored
            // string never equals null.
            return null;
        }
    }

    public int getSessionCount() {
        return sessionCount;
    }

    /**
     * The version this one replaced, or null when the app was not updated since the last launch.
     */
    public String getPreviousVersion() {
        if (lastVersion == null || lastVersion.equals(version)) {
            return null;
        }
        return lastVersion;
    }

    /**
     * When the app was last launched, or null on the first launch.
     */
    public Long lastLaunchInfo() {
        // A sessionCount of 1 means no earlier count was stored, so lastLaunchTime holds only its
        // 0 default.
        return sessionCount == 1 ? null : lastLaunchTime;
    }

    @Override
    public int getCount() {
        return sessionCount;
    }

    @Override
    public String getLabel() {
        return version;
    }

    @Override
    public long getTimestamp() {
        // The previous launch's time, not this one's; 0 when none was stored.
        return lastLaunchTime;
    }

    @Override
    public boolean isEnabled() {
        // True only in the first counted session.
        return sessionCount == 1;
    }

    public static class Defaults {
        public final String sessionCountKey = "application.session_count";
        public final String versionKey = "application.last_version";
        public final String launchTimeKey = "application.last_launch_time";
    }
}
