package unnamed;

/**
 * Keypad state shared by the three fraction keypads.
 */
public final class StateHolder {
    public final StateListener notifier;

    public StateHolder(StateListener notifier) {
        this.notifier = notifier;
    }
}
