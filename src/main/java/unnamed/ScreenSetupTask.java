package unnamed;

/**
 * LayoutUpdater's work queued on the new screen's view; 0: the main screen's content is hidden while
 * the screen covers it (ThemeApplyAction shows it again).
 */
public final class ScreenSetupTask extends RunnableTask {
    public final LayoutUpdater updater;
    public final int index;

    public ScreenSetupTask(LayoutUpdater updater, int index) {
        this.updater = updater;
        this.index = index;
    }

    @Override
    public final void doWork() {
        this.updater.navigator.getComponent(LayoutHolder.class).view.setVisibility(android.view.View.INVISIBLE);
    }
}
