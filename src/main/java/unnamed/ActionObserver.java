/*
 * Ignores the accepted value and makes the owner's calculator notify all of its observers.
 */
package unnamed;

import java.util.function.Consumer;

public final class ActionObserver implements Consumer<Object> {

    public final FractionEntryViewModel owner;

    public ActionObserver(FractionEntryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        owner.calculator.notifyAllObservers();
    }
}
