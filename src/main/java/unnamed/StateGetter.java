/*
 * A consumer that ignores its argument and has the owner's calculator notify all of its observers,
 * so they show the entry from its current state.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Shows the entry again.
 */
public final class StateGetter implements Consumer<Object> {
    public final FractionEntryViewModel owner;

    public StateGetter(FractionEntryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object ignored) {
        owner.calculator.notifyAllObservers();
    }
}
