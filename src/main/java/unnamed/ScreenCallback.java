package unnamed;

import java.util.function.Consumer;

/**
 * What LayoutUpdater hands the screen it built: the holder of the updater the screen switches to its
 * other page through; asked to close, the screen's record is closed with the source.
 */
public final class ScreenCallback extends UpdaterHolder implements Consumer<ClickSource> {

    public ScreenCallback(LayoutUpdater updater) {
        super(updater);
    }

    @Override
    public final void accept(ClickSource source) {
        this.updater.transitionHost.hasRecord(this.updater.lastRunnerClass, source);
    }
}
