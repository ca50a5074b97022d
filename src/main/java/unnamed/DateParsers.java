package unnamed;

import java.text.ParseException;

/**
 * The system clock, and stored dates read back in the format Temporal writes them.
 */
public final class DateParsers implements ExpressionParserFactory {
    public static final DateParsers DEFAULT = new DateParsers();

    @Override
    public final Temporal create() {
        return new Temporal(System.currentTimeMillis());
    }

    @Override
    public final Temporal parse(String expression) {
        try {
            return new Temporal(Temporal.storageFormat().parse(expression).getTime());
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a stored date: " + expression, e);
        }
    }
}
