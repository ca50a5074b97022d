/*
 * Pairs a PictureSize with a SecondaryConfig in two final fields that are set by the constructor.
 */
package unnamed;

public class ConfigPair {
    public final PictureSize primary;
    public final SecondaryConfig secondary;

    public ConfigPair(PictureSize p_primary, SecondaryConfig p_secondary) {
        primary = p_primary;
        secondary = p_secondary;
    }
}
