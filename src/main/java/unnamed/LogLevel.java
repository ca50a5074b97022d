package unnamed;

/**
 * Lowest level a logger writes; VerbosityFlags turns the value into the per-level flags.
 */
public enum LogLevel {
    Debug(1),
    Info(2);

    public final int value;

    LogLevel(int value) {
        this.value = value;
    }
}
