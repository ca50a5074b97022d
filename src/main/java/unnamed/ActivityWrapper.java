package unnamed;

/**
 * The presenter of the key views: the commands of the keys.
 */
public class ActivityWrapper implements ViewHolder<CalculatorBindings> {
    public final CalculatorBindings delegate;

    public ActivityWrapper(CalculatorBindings activityHandle) {
        this.delegate = activityHandle;
    }

    public final CalculatorBindings getHandle() {
        return this.delegate;
    }
}
