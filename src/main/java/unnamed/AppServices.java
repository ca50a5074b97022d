package unnamed;

/**
 * Where entry keys and stored dates come from (null: the system clock) and where a stored date
 * that cannot be read, or an exception the crash handler ignores, is reported.
 */
public final class AppServices {
    public static final AppServices instance = new AppServices();

    public ExpressionParserFactory dateParser;

    public final ErrorReporter errorReporter = new ErrorReporter();

    public static AppServices getInstance() {
        return instance;
    }

    public final ErrorReporter getErrorReporter() {
        return errorReporter;
    }
}
