/*
 * Reads and writes typed values in the app's default SharedPreferences. The preferences are
 * obtained lazily and shared by all instances through a static volatile field. Doubles have no
 * native slot, so they are stored as the raw bits of a long under the same key. Writes use apply,
 * except putFloat, which commits.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenrolio.foundation.android.BaseApplication;

import java.util.Set;

public class PreferenceStore3 implements PreferenceStore2, ExtendedHandle {
    public static volatile SharedPreferences sharedPreferences;

    static {
        // This runs at class load, so the application instance must already be available when the
        // class is first used.
        sharedPreferences = getPreferences();
    }

    public static SharedPreferences getPreferences() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // published value.
        if (sharedPreferences == null) {
            synchronized (PreferenceStore3.class) {
                if (sharedPreferences == null) {
                    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
                }
            }
        }
        return sharedPreferences;
    }

    @Override
    public final boolean contains(String key) {
        return getPreferences().contains(key);
    }

    @Override
    public final boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    @Override
    public final Double getDouble(String key, Double defaultValue) {
        // Presence is checked first, so a missing key yields defaultValue rather than the bits of
        // 0L, which decode to 0.0.
        if (getPreferences().contains(key)) {
            return Double.longBitsToDouble(getLong(key, 0L));
        }
        return defaultValue;
    }

    @Override
    public final Float getFloat(String key, Float defaultValue) {
        // defaultValue is unboxed, so it must not be null.
        return getPreferences().getFloat(key, defaultValue);
    }

    /**
     * Here and in putInt the parameter order is value then key, unlike the other methods.
     */
    @Override
    public final int getInt(int defaultValue, String key) {
        return getPreferences().getInt(key, defaultValue);
    }

    @Override
    public final long getLong(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    public final Set getStringSet(String key) {
        return getPreferences().getStringSet(key, java.util.Collections.emptySet());
    }

    @Override
    public final String getString(String key) {
        return getStringOrDefault(key, null);
    }

    public final void putStringSet(String key, Set<String> values) {
        getPreferences().edit().putStringSet(key, values).apply();
    }

    @Override
    public final void putFloat(String key, Float value) {
        // commit writes synchronously, and its boolean result is discarded.
        getPreferences().edit().putFloat(key, value).commit();
    }

    @Override
    public final void putInt(int value, String key) {
        getPreferences().edit().putInt(key, value).apply();
    }

    @Override
    public final void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    @Override
    public final String getStringOrDefault(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    @Override
    public final void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    @Override
    public final void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    @Override
    public final void putDouble(String key, Double value) {
        // A null double removes the key, so a later getDouble returns its default.
        if (value == null) {
            getPreferences().edit().remove(key).apply();
        } else {
            putLong(key, Double.doubleToRawLongBits(value.doubleValue()));
        }
    }

    @Override
    public final void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
