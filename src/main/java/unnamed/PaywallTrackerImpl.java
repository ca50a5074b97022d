package unnamed;

/**
 * The paywall tracker the main screen waits for after a subscription purchase.
 */
public class PaywallTrackerImpl implements PaywallTracker {
}
