package unnamed;

/**
 * The app's settings as the feedback and error reports read them: which version of the app runs.
 */
public class CalculatorSettings implements StatsSink {
    public final VersionInfo versionInfo;

    public CalculatorSettings(StatsSource store) {
        this.versionInfo = new VersionInfo(store);
    }

    /**
     * The full version is the one that does not run as the free version of the store's app.
     */
    public static final class VersionInfo {
        public final StatsSource store;

        public VersionInfo(StatsSource store) {
            this.store = store;
        }

        public boolean isFullVersion() {
            return !store.isActive();
        }
    }
}
