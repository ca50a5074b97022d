package unnamed;

/**
 * When run, passes the consumer to the view model's action forwarder, which is read at run time
 * rather than at construction.
 */
public final class ActionRunnable implements Task {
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
        actionForwarder.forward(consumer);
    }
}
