package unnamed;

/**
 * Key under which the thousands-separator feature is registered; the settings screen only checks
 * that it is there.
 */
public interface ThousandsFeature {
}
