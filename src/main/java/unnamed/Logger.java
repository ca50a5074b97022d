/*
 * Wraps a TaggedLogger and checks the writer's per-level flag before each debug, info or warn
 * call, so a disabled level skips formatting entirely. Error calls are never gated. Every form
 * that takes values passes them after the format to logFormatted.
 */
package unnamed;

/**
 * A named logger. The value-first forms take the argument before the format.
 */
public final class Logger {
    public final String name;
    public final TaggedLogger writer;

    public Logger(String name, TaggedLogger writer) {
        this.name = name;
        this.writer = writer;
    }

    public final void debug(String message) {
        if (writer.isDebugEnabled) writer.log("DEBUG", message);
    }

    public final void debug(Object value, String format) {
        if (writer.isDebugEnabled) writer.logFormatted("DEBUG", format, value);
    }

    /**
     * This is only a second name for the value-first debug form, so it writes at DEBUG rather than
     * at a level of its own.
     */
    public final void log(Object value, String format) {
        debug(value, format);
    }

    public final void info(String message) {
        if (writer.isInfoEnabled) writer.log("INFO", message);
    }

    public final void info(Object value, String format) {
        if (writer.isInfoEnabled) writer.logFormatted("INFO", format, value);
    }

    /**
     * The values fill the format in order. For example, logArgs(a, b, f) formats f with a first
     * and b second.
     */
    public final void logArgs(Object first, Object second, String format) {
        if (writer.isInfoEnabled) writer.logFormatted("INFO", format, first, second);
    }

    public final void warn(String message) {
        if (writer.isWarnEnabled) writer.log("WARN", message);
    }

    public final void warn(String format, Object... args) {
        if (writer.isWarnEnabled) writer.logFormatted("WARN", format, args);
    }

    public final void warnFormatted(Object first, Object second, String format) {
        if (writer.isWarnEnabled) writer.logFormatted("WARN", format, first, second);
    }

    /**
     * No flag is checked, so errors are written whatever level the logger has.
     */
    public final void error(String message) {
        writer.log("ERROR", message);
    }

    public final void error(String format, Object... args) {
        writer.logFormatted("ERROR", format, args);
    }

    /**
     * The exception goes to logWithException together with the message.
     */
    public final void error(String message, Throwable exception) {
        writer.logWithException("ERROR", message, exception);
    }
}
