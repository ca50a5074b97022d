package unnamed;

/**
 * Tells its listeners each time a theme is set: true when the theme changed.
 */
public interface ThemeChangeListener {
    ObservableValue<Boolean> getThemeChanged();
}
