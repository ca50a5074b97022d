/*
 * A Runnable scheduled with a version snapshot. When it runs, it calls the tracker's onTimeout
 * only if currentVersion has not moved since scheduling, so changing the version cancels pending
 * timeouts without unscheduling them.
 */
package unnamed;

public final class DelayedTimeoutTask implements Runnable
{
    public final long scheduledVersion;
    public final TimeoutTracker target;
    
    public DelayedTimeoutTask(final TimeoutTracker target, final long scheduledVersion) {
        super();
        this.target = target;
        this.scheduledVersion = scheduledVersion;
    }
    
    @Override
    public final void run() {
        final long scheduledVersion = this.scheduledVersion;
        final TimeoutTracker target = this.target;
        if (scheduledVersion == target.currentVersion) {
            target.onTimeout();
        }
    }
}
