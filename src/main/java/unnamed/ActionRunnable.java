/*
 * Runnable that, when run, passes its stored consumer to the view model's action forwarder,
 * reading that forwarder field at run time rather than at construction.
 */
package unnamed;

import java.util.function.Consumer;

public final class ActionRunnable implements Runnable {
    public final CalculatorViewModel viewModel;
    public final Consumer consumer;

    public ActionRunnable(CalculatorViewModel calculatorViewModel, Consumer consumer) {
        this.viewModel = calculatorViewModel;
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        final ActionForwarder actionForwarder = this.viewModel.actionForwarder;
        final Consumer consumer = this.consumer;
        actionForwarder.accept(consumer);
    }
}
