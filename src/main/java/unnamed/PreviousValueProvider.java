/*
 * Ignores its argument, resets the owner's state cache, then asks the calculator to recall the
 * previous calculation.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Tap on the previous calculation: evaluates it again.
 */
public final class PreviousValueProvider implements Consumer<Object> {
    public final FractionEntryViewModel owner;

    public PreviousValueProvider(FractionEntryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object ignored) {
        // Runs before the recall, so the recall starts from a reset cache.
        owner.stateCache.reset();
        owner.calculator.onRecallPrevious();
    }
}
