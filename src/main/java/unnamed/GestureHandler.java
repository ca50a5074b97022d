package unnamed;

/**
 * What the screen's views ask of the theme: its colours and the ids of its drawables.
 */
public abstract class GestureHandler {
    public final ThemeResolver sessionHelper;

    public GestureHandler(ThemeResolver sessionHelper) {
        this.sessionHelper = sessionHelper;
    }

    public abstract int getDrawableId(Key key);
}
