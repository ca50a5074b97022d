package unnamed;

/**
 * Copies the stored state into the view model once the state has loaded.
 */
public final class StateLoadedListener implements LoadCallback {
    public final CalculatorViewModel viewModel;
    public final CalculatorState state;

    public StateLoadedListener(CalculatorViewModel viewModel, CalculatorState state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final void onLoaded() {
        viewModel.initializeState(state);
    }
}
