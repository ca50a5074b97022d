package unnamed;

/**
 * Always disabled. get returns null and set ignores its argument.
 */
public class NoOpHandler2 implements ObservableFlag {
    @Override
    public final OptionalSize get() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void set(OptionalSize size) {
    }
}
