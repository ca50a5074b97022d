package unnamed;

/**
 * Gives the colour a key has in the current theme.
 */
public interface ColorProvider {
    int getColor(ThemeColorKey key);
}
