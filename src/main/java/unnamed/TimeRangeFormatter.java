package unnamed;

/**
 * Puts a duration into a one-second range, e.g. 840 ms -> "0-1s", 1500 ms -> "1-2s".
 */
public final class TimeRangeFormatter {
    public static String format(long millis) {
        long seconds = millis / 1000;
        return seconds + "-" + (seconds + 1) + "s";
    }
}
