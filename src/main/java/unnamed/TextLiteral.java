package unnamed;

/**
 * A text given as it is, not looked up in the theme.
 */
public class TextLiteral {
    public final String value;

    public TextLiteral(String value) {
        this.value = value;
    }
}
