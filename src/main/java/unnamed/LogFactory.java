/*
 * Builds a Logger whose name also names its TaggedLogger and its level flags, and all of them
 * write through the shared FormattingLogSink.
 */
package unnamed;

/**
 * Creates named loggers writing to logcat.
 */
public final class LogFactory {
    public static Logger getLogger(String name) {
        // With no level given, Info is the lowest level written.
        return getLogger(name, LogLevel.Info);
    }

    public static Logger getLogger(String name, LogLevel level) {
        return new Logger(name, new TaggedLogger(name, new VerbosityFlags(name, level), FormattingLogSink.INSTANCE));
    }
}
