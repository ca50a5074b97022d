package unnamed;

import com.zenrolio.calculator.model.theming.ThemeCatalogException;

/**
 * Resolves the ids of the current theme's drawables: the theme names the drawable of a key, the
 * app's resources give its id (0 when the theme cannot be read).
 */
public class ModuleQPresenter extends GestureHandler {
    public final ThemeStore themes;
    public final GestureProvider resources;

    public ModuleQPresenter(ThemeResolver sessionHelper, ThemeStore themes, GestureProvider resources) {
        super(sessionHelper);
        this.themes = themes;
        this.resources = resources;
    }

    @Override
    public int getDrawableId(Key key) {
        try {
            return resources.getResourceId(ResourceKind.Drawable, themes.getTheme().createSession(key).getName());
        } catch (ThemeCatalogException e) {
            ErrorReporter.report("Failed to get current theme: " + e.getMessage());
            return 0;
        }
    }
}
