/*
 * Runs a Consumer action against the CalculatorState given at construction, treating the received
 * object as that action.
 */
package unnamed;

import java.util.function.Consumer;

public final class ActionForwarder implements Consumer {

    public final CalculatorState state;

    public ActionForwarder(CalculatorState state) {
        this.state = state;
    }

    @Override
    public final void accept(Object action) {
        ((Consumer) action).accept(state);
    }
}
