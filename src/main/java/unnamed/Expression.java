package unnamed;

/**
 * A value shown as a sign and a number text, with no exponent part.
 */
public interface Expression {
    String getSign();

    String getNumberText();
}
