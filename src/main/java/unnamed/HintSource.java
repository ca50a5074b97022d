/*
 * Consumer whose accept ignores its argument: it records tracking event 2 on the owning
 * controller, then calls the view's onMultiply.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * × key.
 */
public final class HintSource implements Consumer<Object> {
    public final CalculatorController owner;

    public final int kind;

    public HintSource(CalculatorController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        owner.trackEvent(2);
        owner.view.onMultiply();
    }
}
