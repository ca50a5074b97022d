/*
 * Divide key handler: records event code 2 on the controller, then asks the controller's view to
 * apply division.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * ÷ key.
 */
public final class FooterSource implements Consumer<Object> {
    public final CalculatorController owner;

    public final int kind;

    public FooterSource(CalculatorController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        owner.trackEvent(2);
        owner.view.onDivide();
    }
}
