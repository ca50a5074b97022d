/*
 * Contract to add and remove consumers of MultiWindowModeInfo for multi-window mode changes.
 */
package unnamed;

public interface MultiWindowModeListenerRegistry {
    void addOnMultiWindowModeChangedListener(final ValueConsumer<MultiWindowModeInfo> p0);

    void removeOnMultiWindowModeChangedListener(final ValueConsumer<MultiWindowModeInfo> p0);
}
