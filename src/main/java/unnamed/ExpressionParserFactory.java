package unnamed;

/**
 * Yields a ParsedExpression, either built directly or parsed from text.
 */
public interface ExpressionParserFactory {
    ParsedExpression create();

    ParsedExpression parse(String expression);
}
