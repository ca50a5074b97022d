package unnamed;

import java.util.function.Consumer;

/**
 * A screen LayoutUpdater built asks to close: its record is closed with the source.
 */
public final class ScreenCallback implements Consumer<ClickSource> {
    public final LayoutUpdater updater;

    public ScreenCallback(LayoutUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void accept(ClickSource source) {
        this.updater.transitionHost.hasRecord(this.updater.lastRunnerClass, source);
    }
}
