/*
 * On callback, clears the view model's cached state and result, then enters the current decimal
 * input into the calculator's editor as a mixed fraction and recomputes.
 */
package unnamed;

public final class FractionSubmitListener
implements Callback<Object> {
    public final FractionEntryViewModel viewModel;

    public FractionSubmitListener(FractionEntryViewModel fractionEntryViewModel) {
        this.viewModel = fractionEntryViewModel;
    }

    @Override
    public final void onResult(Object object) {
        FractionEntryViewModel fractionEntryViewModel = this.viewModel;
        // Cached state and the old result are cleared before entry, so the recomputation starts
        // clean.
        fractionEntryViewModel.stateCache.reset();
        fractionEntryViewModel.clearResult();
        // An input of 3.7 gives floor 3 and round(37 % 10) = 7, so 3 7/10 is entered; digits
        // beyond tenths are rounded away.
        Calculator calculator = fractionEntryViewModel.calculator;
        // Whole part and tenths of the entered value, over a denominator of 10.
        calculator.getEditor().enter(new MixedFraction((long)Math.floor(fractionEntryViewModel.fractionInput.getValue().floatValue()), Math.round(fractionEntryViewModel.fractionInput.getValue().floatValue() * 10.0f % 10.0f), 10L));
        calculator.update();
    }
}
