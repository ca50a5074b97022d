package unnamed;

/**
 * Present in a screen scope that tracks paywall results; the main screen defers its check until
 * one is there.
 */
public interface PaywallTracker {
}
