package unnamed;

/**
 * The current theme's resources as the main screen asks for them: the drawable a key names.
 */
public interface ModuleG {
    ThemeColor getDrawable(Key key);
}
