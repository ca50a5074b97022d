package unnamed;

/**
 * Receives a value when it becomes available.
 */
public interface ValueListener {
    void onValue(Object value);
}
