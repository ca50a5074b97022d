package unnamed;

import java.util.ArrayList;

/**
 * Failure reports of the app; missingResources collects the names of resources not found.
 */
public class ErrorLog {
    public static final ArrayList<String> missingResources = new ArrayList<>();

    public static void report(String message) {
        ErrorReporter.report(message);
    }

    public static void fail(String message) {
        ErrorReporter.fail(message);
    }
}
