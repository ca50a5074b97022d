package unnamed;

/**
 * The current theme's colours and the drawable sets of its two looks.
 */
public interface SessionConfig {
    int getColor(ThemeColorKey key);

    ColorSet getColorSet(ThemeVariant variant);
}
