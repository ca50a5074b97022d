/*
 * Runs one action chosen by the kind fixed at construction, casting the stored target to the type
 * that kind expects. Kind 0 notifies the calculator's observers. Kind 1 resets cached state and
 * the shown result, adds the current fraction input to the group result, then presses equals. Any
 * other kind passes a Drawable to an image target.
 */
package unnamed;

import java.util.function.Consumer;

import android.graphics.drawable.Drawable;

public final class ActionConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ActionConsumer(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.Consumer
    public final void accept(Object param1) {
        switch (this.kind) {
            case 0:
                ((FractionEntryViewModel)this.target).calculator.notifyAllObservers();
                return;
            case 1:
                FractionEntryViewModel viewModel = (FractionEntryViewModel)this.target;
                viewModel.stateCache.clear();
                viewModel.clearResult();
                CalculatorViewModelContract calculator = viewModel.calculator;
                calculator.getGroupResult().add((Collection2) viewModel.fractionInputState.getValue());
                calculator.onEqualsPressed();
                return;
            default:
                // Only this branch reads the parameter; kinds 0 and 1 ignore it.
                Drawable drawable = (Drawable) param1;
                ((WeakImageTarget) this.target).onDrawableReady(drawable);
        }
    }
}
