package unnamed;

/**
 * The name under which a theme supplies a colour. A themed key takes its value from the current
 * theme; the others are fixed colours of the app.
 */
public class ThemeColorKey {
    public final String name;
    public final boolean themed;

    public ThemeColorKey(String name, boolean themed) {
        this.name = name;
        this.themed = themed;
    }

    ThemeColorKey() {
        this(null, false);
    }

    public static ThemeColorKey of(String name) {
        return new ThemeColorKey(name, true);
    }
}
