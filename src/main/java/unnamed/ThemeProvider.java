package unnamed;

/**
 * The themes of the catalogue: the ones read first (kept), or read again.
 */
public interface ThemeProvider {
    Feature2[] getCachedThemes();

    Feature2[] loadThemes();
}
