/*
 * The − key's handler: it records event 2 through the controller, then has its view subtract. The
 * passed value is not read.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * − key.
 */
public final class ValueSource implements Consumer<Object> {
    public final CalculatorController owner;

    public ValueSource(CalculatorController owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        owner.trackEvent(2);
        owner.view.onSubtract();
    }
}
