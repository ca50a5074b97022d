/*
 * Typed key-value storage contract for booleans, strings, ints, longs, floats and doubles. The int
 * accessors take the int argument before the string, unlike every other method. Strings can be
 * read with or without a fallback.
 */
package unnamed;

public interface PreferenceStore2 {

        boolean getBoolean(String str, boolean z);

        void putBoolean(String str, boolean z);

        void remove(String str);

        boolean contains(String str);

        void putString(String str, String s);

        String getString(String str);

        long getLong(String str, long j);

        void putInt(int i, String str);

        int getInt(int i, String str);

        String getStringOrDefault(String str, String s);

        void putDouble(String str, Double d);

        Float getFloat(String str, Float f);

        void putFloat(String str, Float f);

        Double getDouble(String str, Double d);

        void putLong(String str, long j);
    }
