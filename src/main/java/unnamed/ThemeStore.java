package unnamed;

import com.zenrolio.calculator.model.theming.ThemeCatalogException;

/**
 * Stores the current Feature2 theme and returns it; reading may throw ThemeCatalogException.
 */
public interface ThemeStore {
    void setTheme(Feature2 theme);
    Feature2 getTheme() throws ThemeCatalogException;
}
