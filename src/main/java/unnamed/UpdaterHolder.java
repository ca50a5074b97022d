package unnamed;

/**
 * The opener a screen switches to its other page through.
 */
public class UpdaterHolder {
    public final LayoutUpdater updater;

    public UpdaterHolder(LayoutUpdater updater) {
        this.updater = updater;
    }
}
