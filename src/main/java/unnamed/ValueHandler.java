/*
 * One Consumer class serving two callbacks chosen by kind: kind 0 stores the received Store into a
 * StoreHolder target, and any other kind treats the value as an Integer for a
 * FractionEntryViewModel target. The target's runtime type must match its kind, or the casts throw
 * ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

public final class ValueHandler implements Consumer {
    public final int kind;
    public final Object target;

    public ValueHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Store it = (Store) obj;
                StoreHolder holder = (StoreHolder) this.target;
                holder.store = it;
                return;
            default:
                Integer number = (Integer) obj;
                FractionEntryViewModel viewModel = (FractionEntryViewModel) this.target;
                int i = FractionEntryViewModel.DEFAULT_FLAG;
                // The number is appended only when tryToggleSign returns true; otherwise the input
                // is dropped.
                if (viewModel.tryToggleSign()) {
                    FractionEntryViewModel.NumeratorSetter mutator = viewModel.new NumeratorSetter();
                    // The current operand's value must be a MixedFraction here, or this cast
                    // fails.
                    String newDenominator = ((MixedFraction) viewModel.calculator.getCurrentOperand().getValue()).denominator;
                    int intValue = number.intValue();
                    InputEvents.onInput();
                    viewModel.appendNumber(mutator, newDenominator, intValue);
                    return;
                }
                return;
        }
    }
}
