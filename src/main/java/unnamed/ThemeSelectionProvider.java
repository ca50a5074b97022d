/*
 * Reads and changes the current theme through a theme store, looks candidate themes up in a
 * provider's cached list, and classifies the current theme by name as dark or material.
 */
package unnamed;

import com.zenrolio.calculator.model.theming.ThemeCatalogException;

public class ThemeSelectionProvider implements ProFeatureFlag {
    public final ThemeStore themeStore;
    public final ThemeProvider themeCatalogSource;

    public ThemeSelectionProvider(ThemeStore store, ThemeProvider source) {
        this.themeStore = store;
        this.themeCatalogSource = source;
    }

    @Override // unnamed.ProFeatureFlag
    public final String getCurrentThemeName() {
        try {
            return this.themeStore.getTheme().getName();
        } catch (ThemeCatalogException e) {
            e.printStackTrace();
            return "calculator_plus";
        }
    }

    @Override // unnamed.ProFeatureFlag
    public final boolean selectTheme(String themeName) {
        String currentTheme = getCurrentThemeName();
        // Choosing the theme already in use, or any name when the current name is null, returns
        // false without touching the store.
        if (currentTheme == null || currentTheme.equals(themeName)) {
            return false;
        }
        Feature2 targetTheme = null;
        // The first cached theme whose name is exactly equal wins; an unknown name returns false.
        for (Feature2 theme : this.themeCatalogSource.getCachedThemes()) {
            if (theme.getName().equals(themeName)) {
                targetTheme = theme;
                break;
            }
        }
        if (targetTheme == null) {
            return false;
        }
        this.themeStore.setTheme(targetTheme);
        return true;
    }

    @Override // unnamed.ProFeatureFlag
    public final boolean isDarkTheme() {
        String currentTheme = getCurrentThemeName();
        // One dark name also appears in the material check, so that theme counts as both dark and
        // material.
        return "darkulator_plus".equals(currentTheme) || "material_dark".equals(currentTheme);
    }

    @Override // unnamed.ProFeatureFlag
    public final boolean isMaterialTheme() {
        String currentTheme = getCurrentThemeName();
        return "material_light".equals(currentTheme) || "material_dark".equals(currentTheme);
    }
}
