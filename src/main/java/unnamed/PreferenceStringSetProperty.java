/*
 * Property delegate that reads and writes a string set in SharedPreferences. The key is computed
 * from the property on first access. getValue and setValue share that cached key, so the provider
 * runs at most once per instance unless it returns null. A read that yields null falls back to the
 * default set.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PreferenceStringSetProperty implements o43 {

    public String key;
    public final ji1<y62<?>, String> keyProvider;
    public final SharedPreferences preferences;
    public final Set<String> defaultValue;

    public PreferenceStringSetProperty(ji1<? super y62<?>, String> keyProvider, SharedPreferences preferences, Set<String> defaultValue) {
        this.keyProvider = (ji1<y62<?>, String>) (ji1) keyProvider;
        this.preferences = preferences;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getValue(Object obj, y62 property) {
        // These getClass calls act as null checks: a null receiver or property throws
        // NullPointerException.
        obj.getClass();
        property.getClass();
        if (this.key == null) {
            this.key = this.keyProvider.invoke(property);
        }
        SharedPreferences preferences = this.preferences;
        String key = this.key;
        Set<String> defaultValue = this.defaultValue;
        Set<String> stringSet = preferences.getStringSet(key, defaultValue);
        if (stringSet == null) {
            return defaultValue;
        }
        return stringSet;
    }

    @Override
    public final void setValue(Object obj, y62 property, Object obj2) {
        Set set = (Set) obj2;
        property.getClass();
        // A null set is rejected here, before any editor is opened.
        set.getClass();
        if (this.key == null) {
            this.key = this.keyProvider.invoke(property);
        }
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putStringSet(this.key, set);
        // apply commits asynchronously, so this returns before the value reaches disk.
        edit.apply();
    }
}
