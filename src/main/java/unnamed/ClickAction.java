/*
 * Runs one of two click handlers, chosen by kind. Kind 0 reads target as a LayoutUpdater and
 * records an OUTSIDE_CLICK for its last runner class. Any other kind reads target as a
 * FractionHelpPage and notifies its listeners of an OVERLAY_CLICK.
 */
package unnamed;

public final class ClickAction extends RunnableTask {
    public final int kind;
    public final Object target;

    public ClickAction(Object p_target, int p_kind) {
        super();
        kind = p_kind;
        target = p_target;
    }

    @Override
    public final void doWork() {
        int currentKind = kind;
        Object ex = target;
        switch (currentKind) {
            case 0:
                LayoutUpdater updater = (LayoutUpdater) ex;
                ContentProviderRegistry transitionHost = updater.transitionHost;
                // The record is made only when the runner class is registered with the transition
                // host.
                if (transitionHost.isRegistered(updater.lastRunnerClass)) {
                    transitionHost.hasRecord(updater.lastRunnerClass, ClickSource.OUTSIDE_CLICK);
                }
                return;
            default:
                ((FractionHelpPage) ex).notifyListeners(ClickSource.OVERLAY_CLICK);
                return;
        }
    }
}
