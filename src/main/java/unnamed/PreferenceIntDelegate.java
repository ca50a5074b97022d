/*
 * Property delegate that stores an int in SharedPreferences. keyProvider supplies the key on first
 * use and the key is then cached. getValue reads the stored int and falls back to defaultValue.
 * setValue writes through an editor with apply.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import android.content.SharedPreferences;

public final class PreferenceIntDelegate implements ReadWriteProperty {
    /**
     * Null until the first get or set; after that the key stays fixed even if a different property
     * is passed.
     */
    public String cachedKey;
    public final Function1<KProperty<?>, String> keyProvider;
    public final SharedPreferences preferences;
    public final int defaultValue;

    public PreferenceIntDelegate(Function1<? super KProperty<?>, String> keyProvider, SharedPreferences preferences, int defaultValue) {
        this.keyProvider = (Function1<KProperty<?>, String>) (Function1) keyProvider;
        this.preferences = preferences;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getValue(Object obj, KProperty property) {
        obj.getClass();
        property.getClass();

        if (this.cachedKey == null) {
            this.cachedKey = keyProvider.invoke(property);
        }

        // Returns defaultValue when nothing is stored under the key.
        return preferences.getInt(cachedKey, defaultValue);
    }

    @Override
    public final void setValue(Object obj, KProperty property, Object value) {
        // value must be a Number and is narrowed with intValue, so 3.9 is stored as 3.
        int i = ((Number) value).intValue();
        obj.getClass();
        property.getClass();

        if (cachedKey == null) {
            cachedKey = keyProvider.invoke(property);
        }

        SharedPreferences.Editor preferences = this.preferences.edit();
        preferences.putInt(cachedKey, i);
        // apply updates the in-memory value at once and writes to disk in the background without
        // waiting.
        preferences.apply();
    }
}
