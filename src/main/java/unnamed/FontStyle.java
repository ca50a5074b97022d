package unnamed;

/**
 * A font of the app's texts, named for the texts it is used for and found by its font file ("sans-serif" for the system font).
 */
public class FontStyle extends FontSpec {
    public final String name;
    public final String id;

    public FontStyle(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
