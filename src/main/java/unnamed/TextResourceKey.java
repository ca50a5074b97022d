package unnamed;

/**
 * A text of the theme, named as the app's string resource that holds it.
 */
public class TextResourceKey {
    public final String name;

    public TextResourceKey(String name) {
        this.name = name;
    }
}
