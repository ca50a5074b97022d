/*
 * Formats trace output. log pads the operation name to 22 columns between the context tag and the
 * message. formatDuration rounds nanoseconds to the nearest s, ms or µs and right-aligns the
 * result in six characters.
 */
package unnamed;

import java.util.Arrays;

public final class TraceFormat {
    public static final void log(LogEvent log, LogContext context, String op) {
        Object[] args = new Object[1];
        args[0] = op;
        TaskScheduler.logger.fine(context.tag + " " + String.format("%-22s", Arrays.copyOf(args, 1)) + ": " + log.message);
    }

    public static final String formatDuration(long nanoseconds) {
        Object[] args = new Object[1];
        // The thresholds 999500 and 999500000 pick a unit whose rounded value stays below 1000.
        // Positive values add half a unit and negative ones subtract it, so both round away from
        // zero: 1500000 ns gives 2 ms, and 999400 ns gives 999 µs.
        args[0] = nanoseconds <= -999500000L
                ? StringBuilders.appendWithSuffix(new StringBuilder(), (nanoseconds - 500000000L) / 1000000000L, " s ")
                : nanoseconds <= -999500L
                ? StringBuilders.appendWithSuffix(new StringBuilder(), (nanoseconds - 500000L) / 1000000L, " ms")
                : nanoseconds <= 0L
                ? StringBuilders.appendWithSuffix(new StringBuilder(), (nanoseconds - 500L) / 1000L, " \u00b5s")
                : nanoseconds < 999500L
                ? StringBuilders.appendWithSuffix(new StringBuilder(), (nanoseconds + 500L) / 1000L, " \u00b5s")
                : nanoseconds < 999500000L
                ? StringBuilders.appendWithSuffix(new StringBuilder(), (nanoseconds + 500000L) / 1000000L, " ms")
                : StringBuilders.appendWithSuffix(new StringBuilder(), (nanoseconds + 500000000L) / 1000000000L, " s ");
        // The s unit carries a trailing space so that it takes the same width as ms.
        return String.format("%6s", Arrays.copyOf(args, 1));
    }
}
