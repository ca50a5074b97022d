package unnamed;

/**
 * Told when a backspace empties a field.
 */
public interface ClearCallback {
    void onClear();
}
