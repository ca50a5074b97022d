package unnamed;

import java.util.HashMap;

/**
 * Column values of one record, by column name.
 */
public final class ContentValuesSource {
    public final HashMap<String, Object> values = new HashMap<>();

    public final void putInt(int value, String key) {
        values.put(key, value);
    }

    public final void putString(String key, String value) {
        values.put(key, value);
    }
}
