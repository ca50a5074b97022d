package unnamed;

/**
 * A screen that tells whether it shows a dark theme.
 */
public interface ThemeAware {
    boolean isDarkTheme();
}
