package unnamed;

/**
 * Resolves the ids of the current theme's drawables: the theme names the drawable of a key, the
 * app's resources give its id.
 */
public class ModuleQPresenter extends GestureHandler {
    public final ModuleG theme;
    public final GestureProvider resources;

    public ModuleQPresenter(ThemeResolver sessionHelper, ModuleG theme, GestureProvider resources) {
        super(sessionHelper);
        this.theme = theme;
        this.resources = resources;
    }

    @Override
    public int getDrawableId(Key key) {
        return resources.getResourceId(ResourceKind.Drawable, theme.getDrawable(key).getName());
    }
}
