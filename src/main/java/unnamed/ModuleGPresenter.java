package unnamed;

/**
 * The registered implementation of ModuleG: the drawables and fonts of the theme the ThemeStore
 * holds now.
 */
public class ModuleGPresenter extends ThemeTypefaceResolver {
    public ModuleGPresenter(ThemeStore themes) {
        super(themes);
    }
}
