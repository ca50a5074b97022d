package unnamed;

/**
 * The store the app is distributed through: whether it is available, the paid app's store id and
 * the app's package name.
 */
public interface StatsSource {
    boolean isAvailable();

    String getStoreId();

    String getPackageName();
}
