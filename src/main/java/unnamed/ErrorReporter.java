package unnamed;

import android.util.Log;

import java.util.Map;

/**
 * Reports failures that the code survives (report) and stops on those it cannot (fail). An instance
 * forwards ignored exceptions of the crash handler.
 */
public class ErrorReporter {
    public static final String TAG = "ErrorReporter";

    public static void report(String message) {
        Log.e(TAG, message, new IllegalStateException(message));
    }

    public static void report(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void emptyCollection() {
        throw new java.util.NoSuchElementException("Collection is empty.");
    }

    public void log(String message) {
        Log.w(TAG, message);
    }

    public void reportException(Throwable throwable, Map<String, String> attributes) {
        Log.e(TAG, String.valueOf(attributes), throwable);
    }
}
