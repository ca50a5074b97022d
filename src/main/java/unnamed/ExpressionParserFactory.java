package unnamed;

/**
 * Yields a Temporal, either the current time or parsed from its stored text.
 */
public interface ExpressionParserFactory {
    Temporal create();

    Temporal parse(String expression);
}
