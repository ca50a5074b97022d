package unnamed;

/**
 * Pairs a history with a time value.
 */
public interface SessionSnapshot {
    ZalteTroHistory getHistory();

    long getTime();
}
