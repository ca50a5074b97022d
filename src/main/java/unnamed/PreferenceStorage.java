/*
 * Key-value preference contract with typed getters and setters plus contains and remove; getInt
 * and putInt take the value before the name, unlike the other methods.
 */
package unnamed;

public interface PreferenceStorage {
    boolean contains(String name);

    boolean getBoolean(String name, boolean defaultValue);

    int getInt(int defaultValue, String name);

    long getLong(String str, long defaultValue);

    String getString(String name);

    String getStringOrDefault(String name, String str);

    void putBoolean(String name, boolean value);

    void putInt(int value, String name);

    void putString(String name, String str);

    void remove(String name);
}
