/*
 * Declares a store that can be read, asked whether it holds a key, and queried for readiness and
 * sync state.
 */
package unnamed;

public interface KeyValueStore {
    String read();

    boolean contains(String key);

    boolean isReady();

    boolean isSynced();
}
