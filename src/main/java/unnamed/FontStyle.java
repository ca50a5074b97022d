package unnamed;

/**
 * A font of the app's texts, named for the texts it is used for and found by its font file ("sans-serif" for the system font).
 */
public class FontStyle extends FontSpec {
    public final String name;

    public FontStyle(String name, String id) {
        super(id);
        this.name = name;
    }
}
