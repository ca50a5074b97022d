/*
 * On attach, creates a new view-model state and swaps it into the registry's provider. It then
 * releases the old state and casts the state's view model to the configured class. Detach only
 * drops the host's reference.
 */
package unnamed;

public abstract class ViewModelHost<TViewModelState extends ViewModelState, TViewModel>
        extends BaseHost {

    public final Class<TViewModelState> viewModelStateClass;
    public final Class<TViewModel> viewModelClass;

    public ViewModelHost(Logger appConfig) {
        super(appConfig);
        this.viewModelStateClass = (Class<TViewModelState>) (Class) CalculatorViewState.class;
        this.viewModelClass = (Class<TViewModel>) (Class) CalculatorViewModelContract.class;
    }

    /**
     * Null until attachViewModel runs, and null again after detachViewModel.
     */
    public TViewModel viewModel;

    @Override
    public final void attachViewModel() {
        HostContext context = this.context;
        ViewModelRegistry registry = context.viewModels;
        // The new state is stored in the provider before onAttach runs. Afterwards the
        // previously stored state is released.
        ViewModelState state = registry.container.create(this.viewModelStateClass);
        ViewModelState previousState = (ViewModelState) registry.provider.get();
        registry.provider.store(state);
        state.onAttach();
        if (previousState != null) {
            previousState.release();
        }

        // Reading back from the provider gets the state stored above; the cast fails if the
        // created object is not a viewModelClass instance.
        Object viewModelInstance = ((ViewModelState) context.viewModels.provider.get()).createViewModel();
        this.viewModel = this.viewModelClass.cast(viewModelInstance);
    }

    @Override
    public final void detachViewModel() {
        // The registry's stored state is left in place; only the host's reference is cleared.
        this.viewModel = null;
    }

}
