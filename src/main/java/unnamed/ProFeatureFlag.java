package unnamed;

/**
 * The calculator theme the user picked: its name, whether it is dark or Material, and switching it.
 */
public interface ProFeatureFlag {
    String getCurrentThemeName();

    /**
     * Returns true when the theme changed.
     */
    boolean selectTheme(String themeName);

    boolean isDarkTheme();

    boolean isMaterialTheme();
}
