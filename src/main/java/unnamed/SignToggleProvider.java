/*
 * Invalidates the owner's state cache, then toggles the sign through the calculator. Unlike the
 * decimal ± key, it sends no analytics event.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * ± key.
 */
public final class SignToggleProvider implements Consumer<Object> {
    public final FractionEntryViewModel owner;

    public SignToggleProvider(FractionEntryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object ignored) {
        owner.stateCache.invalidate();
        owner.calculator.onToggleSign();
    }
}
