package unnamed;

/**
 * The view-model state of the calculator screen: its view model is the app's calculator view
 * model, which outlives the activities that show it.
 */
public class CalculatorViewState extends ViewModelState {
    public final ComponentLookup container;

    public CalculatorViewState(ComponentLookup container) {
        this.container = container;
    }

    @Override
    public final Object createViewModel() {
        return this.container.resolve(CalculatorViewModelContract.class);
    }
}
