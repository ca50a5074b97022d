/*
 * Singleton wrapper that asks VersionSource for the current version on each call.
 */
package unnamed;

public final class VersionProvider {

    public static final VersionProvider INSTANCE = new VersionProvider();

    public VersionProvider() {
    }

    public final int currentVersion() {
        return VersionSource.version();
    }

}
