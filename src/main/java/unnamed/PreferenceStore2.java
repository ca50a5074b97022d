package unnamed;

/**
 * The int accessors take the value or default first and the key second, the reverse order of every
 * other method here.
 */
public interface PreferenceStore2 {

        boolean getBoolean2(String str, boolean z);

        void putBoolean2(String str, boolean z);

        void remove2(String str);

        boolean contains(String str);

        void putString2(String str, String s);

        String getString2(String str);

        long getLong2(String str, long j);

        void putInt2(int i, String str);

        int getInt2(int i, String str);

        String getStringOrDefault(String str, String s);

        void putDouble(String str, Double d);

        Float getFloat2(String str, Float f);

        void putFloat2(String str, Float f);

        Double getDouble(String str, Double d);

        void putLong2(String str, long j);
    }
