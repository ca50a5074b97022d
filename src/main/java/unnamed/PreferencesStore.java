package unnamed;

/**
 * Step log of a fraction calculation: each step goes to the view model, which keeps the steps of
 * the last calculation for the steps screen.
 */
public final class PreferencesStore {
    public final CalculatorViewModel viewModel;

    public PreferencesStore(CalculatorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void addStep(CalculationStep step) {
        viewModel.addCalculationStep(step);
    }

    /**
     * The last step is in: the steps can be shown.
     */
    public final void finish() {
        viewModel.updateHistoryFlags();
    }
}
