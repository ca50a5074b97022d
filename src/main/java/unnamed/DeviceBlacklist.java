package unnamed;

import android.os.Build;

import java.util.HashSet;

/**
 * Device models on which interstitials are not started.
 */
public final class DeviceBlacklist {
    public static final HashSet<String> models = new HashSet<>();

    public static boolean isBlacklisted() {
        return models.contains(Build.MANUFACTURER + " " + Build.MODEL);
    }
}
