/*
 * Keeps the current theme in memory and its name in preferences. The theme is picked lazily on the
 * first getTheme, and listeners are told through themeChanged whenever setTheme runs. getTheme
 * tries the stored name against the provider's cached themes and, failing that, against freshly
 * loaded ones. Each search falls back to the first usable theme, and getTheme throws when neither
 * list has one.
 */
package unnamed;

import java.util.function.Consumer;

import com.zenrolio.calculator.model.theming.ThemeCatalogException;

import java.util.ArrayList;

public class ThemeSwitcher implements ThemeStore, ThemeChangeListener {
    /** The preference that keeps the chosen theme's name. */
    public static final String THEME_KEY = "Theme";
    /**
     * Null until the first getTheme or setTheme; once set, getTheme returns it without reading
     * storage.
     */
    public Feature2 currentTheme;
    public final ThemeProvider themeSource;
    public final PreferenceStore2 themeStorage;
    public final ObservableValue<Boolean> themeChanged;

    static {
        LogFactory.getLogger("ThemeSwitcher");
    }

    public ThemeSwitcher(ThemeProvider themeSource, PreferenceStore2 themeStorage) {
        this.themeSource = themeSource;
        this.themeStorage = themeStorage;
        this.themeChanged = new ObservableValue<>();
    }

    /**
     * A theme is usable when isValid and isReady both hold. The first usable theme with the name
     * wins; otherwise the first usable theme in array order, or null if there is none. For [A
     * invalid, B usable, C usable], "C" gives C and "X" gives B, and a null name also gives B.
     */
    public static Feature2 findTheme(Feature2[] themes, String name) {
        Feature2 fallback = null;
        for (Feature2 theme : themes) {
            if (theme.getName().equals(name) && theme.isValid() && theme.isReady()) {
                return theme;
            }
            if (fallback == null && theme.isValid() && theme.isReady()) {
                fallback = theme;
            }
        }
        return fallback;
    }

    @Override
    public final Feature2 getTheme() throws ThemeCatalogException {
        Feature2 current = this.currentTheme;
        if (current != null) {
            return current;
        }
        String name = this.themeStorage.getString(THEME_KEY);
        ThemeProvider catalog = this.themeSource;
        Feature2 found = findTheme(catalog.getCachedThemes(), name);
        if (found == null) {
            // The catalogue is read again only when the kept list has no usable theme.
            found = findTheme(catalog.loadThemes(), name);
        }
        // currentTheme is still null here, so setTheme treats the found theme as new, stores its
        // name and tells listeners true.
        if (found != null) {
            setTheme(found);
        }
        Feature2 theme = this.currentTheme;
        if (theme != null) {
            return theme;
        }
        throw new ThemeCatalogException("Unable to find any usable theme");
    }

    @Override
    public final void setTheme(Feature2 feature) {
        // Themes are compared by name, so a different object with the same name is neither stored
        // nor saved. Listeners still hear of every call, with false when the name is unchanged.
        boolean isDifferent = this.currentTheme == null || !feature.getName().equals(this.currentTheme.getName());
        if (isDifferent) {
            this.currentTheme = feature;
            this.themeStorage.putString(THEME_KEY, feature.getName());
        }
        Boolean changed = Boolean.valueOf(isDifferent);
        ArrayList listeners = (ArrayList) this.themeChanged.listeners;
        // The size is read once, so listeners added during notification are not called in this
        // pass.
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            ((Consumer) listeners.get(i)).accept(changed);
        }
    }

    @Override
    public final ObservableValue<Boolean> getThemeChanged() {
        return themeChanged;
    }
}
