/*
 * Scheduled task whose runDelayed invokes the stored action on every call and always returns -1L.
 */
package unnamed;

public final class DelayedInvokeTask extends ScheduledTask {
    public final Function0<Unit> action;

    public DelayedInvokeTask(final String s, final boolean b, final Function0<Unit> action) {
        super(s, b);
        this.action = action;
    }

    @Override
    public final long runDelayed() {
        this.action.invoke();
        return -1L;
    }
}
