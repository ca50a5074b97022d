/*
 * Lookup of string and long configuration values by key.
 */
package unnamed;

public interface ConfigReader {

    String readString(String key);

    long readLong(String key);

}
