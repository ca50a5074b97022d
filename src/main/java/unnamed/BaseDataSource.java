package unnamed;

/**
 * A value read from the store the app is distributed through.
 */
public abstract class BaseDataSource {
    public final StatsSource source;

    public BaseDataSource(StatsSource source) {
        this.source = source;
    }
}
