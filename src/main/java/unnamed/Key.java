package unnamed;

/**
 * The name of a drawable (or text) of the theme. A themed key names a resource that each theme
 * supplies; the others name a resource of the app.
 */
public class Key {
    public final String name;
    public final boolean type;

    public Key(String name, boolean type) {
        this.name = name;
        this.type = type;
    }
}
