package unnamed;

/**
 * The store the app is distributed through: whether it is available, the paid app's store id and
 * the app's package name; whether the app runs as the free version (memory buttons start off) and
 * whether pro mode is unlocked.
 */
public interface StatsSource {
    boolean isAvailable();

    String getStoreId();

    String getPackageName();

    boolean isActive();

    boolean isProModeAvailable();
}
