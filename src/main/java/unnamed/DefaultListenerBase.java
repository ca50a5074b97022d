package unnamed;

/**
 * Default implementation of {@link ThousandsFeature}.
 */
public class DefaultListenerBase implements ThousandsFeature {
}
