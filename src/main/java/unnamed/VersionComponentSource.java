package unnamed;

/**
 * Receives the configuration values once a remote-config fetch has succeeded.
 */
public interface VersionComponentSource {
    void readRatingResetDate(FirebaseRemoteConfigWrapper remoteConfig);
}
