/*
 * Enumerates ad networks, each with a fixed, human-readable display name.
 */
package unnamed;

public enum AdNetwork {
    ADMOB("AdMob"),
    MAX("Max"),
    CLOUDX("CloudX");

    public final String displayName;

    AdNetwork(String displayName) {
        this.displayName = displayName;
    }
}
