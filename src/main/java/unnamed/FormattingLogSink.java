package unnamed;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Locale;

/**
 * Formats a line with its arguments and writes it to logcat under the logger's name. The session's
 * last lines are also kept, for the log viewer and for sending the logs.
 */
public class FormattingLogSink implements LogSink {
    public static final FormattingLogSink INSTANCE = new FormattingLogSink();
    public static final int SESSION_LINES = 2000;
    public static final ArrayDeque<String> session = new ArrayDeque<>();

    public static String sessionLog() {
        synchronized (session) {
            return String.join("\n", session);
        }
    }

    public final void write(String name, String tag, String level, String message, Object[] args) {
        String text = args.length == 0 ? message : String.format(Locale.US, message, args);
        if (!tag.isEmpty()) {
            text = "[" + tag + "] " + text;
        }
        int priority;
        switch (level) {
            case "TRACE": priority = Log.VERBOSE; break;
            case "DEBUG": priority = Log.DEBUG; break;
            case "INFO": priority = Log.INFO; break;
            case "WARN": priority = Log.WARN; break;
            default: priority = Log.ERROR; break;
        }
        Log.println(priority, name, text);
        synchronized (session) {
            if (session.size() == SESSION_LINES) {
                session.removeFirst();
            }
            session.addLast(level + " " + name + ": " + text);
        }
    }
}
