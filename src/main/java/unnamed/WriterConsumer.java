/*
 * A Consumer that ignores its argument. On each call it records event 2 on the calculator
 * controller, then feeds a decimal point through handleDigit to the controller's view, in that
 * order.
 */
package unnamed;

import java.util.function.Consumer;

public final class WriterConsumer implements Consumer<Object> {

    public final CalculatorController controller;

    public WriterConsumer(CalculatorController calculatorController) {
        this.controller = calculatorController;
    }

    @Override
    public final void accept(Object obj) {
        CalculatorController calculatorController = this.controller;
        calculatorController.trackEvent(2);
        CalculatorViewModelContract calculatorViewModelContract = calculatorController.view;
        CalculatorController.handleDigit(calculatorViewModelContract, '.');
    }
}
