package unnamed;

/**
 * Always disabled. getValue returns null and setValue ignores its argument.
 */
public class NoOpHandler2 implements ObservableFlag {
    @Override
    public final OptionalSize getValue() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void setValue(OptionalSize size) {
    }
}
