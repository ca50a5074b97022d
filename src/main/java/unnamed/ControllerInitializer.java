/*
 * Ignores the value it receives and asks the calculator controller's view to redraw its display.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Shows the display again.
 */
public final class ControllerInitializer implements Consumer<Object> {
    public final CalculatorController owner;

    public ControllerInitializer(CalculatorController owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        owner.view.refreshDisplay();
    }
}
