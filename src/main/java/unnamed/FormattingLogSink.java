package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * Formats a line with its arguments and writes it to logcat under the logger's name.
 */
public class FormattingLogSink implements LogSink {
    public static final FormattingLogSink INSTANCE = new FormattingLogSink();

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
    }
}
