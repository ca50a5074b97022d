package unnamed;

/**
 * A key's command: running it performs the key's action.
 */
public interface CommandState {
    void run();
}
