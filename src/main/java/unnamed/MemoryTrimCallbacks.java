/*
 * Pairs add and remove calls for consumers of Integer memory-trim notifications.
 */
package unnamed;

public interface MemoryTrimCallbacks {
    void addOnTrimMemoryListener(ValueConsumer<Integer> valueConsumer);

    void removeOnTrimMemoryListener(ValueConsumer<Integer> valueConsumer);
}
