package unnamed;

/**
 * Keypad state shared by the three fraction keypads.
 */
public final class StateHolder {
    public final AngleUnitChangeNotifier notifier;

    public StateHolder(AngleUnitChangeNotifier notifier) {
        this.notifier = notifier;
    }
}
