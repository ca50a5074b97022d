package unnamed;

import com.zenrolio.calculator.model.theming.ThemeCatalogException;

/**
 * The registered implementation of ModuleG: the drawables of the theme the ThemeStore holds now.
 */
public class ModuleGPresenter implements ModuleG {
    public final ThemeStore themes;

    public ModuleGPresenter(ThemeStore themes) {
        this.themes = themes;
    }

    /**
     * Null (with an error report) when no usable theme can be read.
     */
    @Override
    public ThemeColor getDrawable(Key key) {
        try {
            return themes.getTheme().createSession(key);
        } catch (ThemeCatalogException e) {
            ErrorReporter.report("Failed to get current theme: " + e.getMessage());
            return null;
        }
    }
}
