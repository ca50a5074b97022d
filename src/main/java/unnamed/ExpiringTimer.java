/*
 * Contract for a resettable timer reporting remaining time, enablement and expiry.
 */
package unnamed;

public interface ExpiringTimer {
    long getRemainingTime();

    boolean isEnabled();

    boolean isExpired();

    void reset();
}
