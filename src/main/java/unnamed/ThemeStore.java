package unnamed;

import com.zenrolio.calculator.model.theming.ThemeCatalogException;

public interface ThemeStore {
    void setTheme(ThemeEntry theme);
    /**
     * Reading can fail with ThemeCatalogException, which callers must handle.
     */
    ThemeEntry getTheme() throws ThemeCatalogException;
}
