/*
 * Presenter base whose createModel returns whatever services.container resolves for the
 * CalculatorViewModelContract type.
 */
package unnamed;

public abstract class ManagedPresenterBase extends PresenterBase<CalculatorViewModelContract> implements CalculatorPresenter {

    public ManagedPresenterBase(Registry registry, FragmentHost fragment) {
        super(registry, fragment);
    }

    @Override
    public final CalculatorViewModelContract createModel() {
        return services.container.resolve(CalculatorViewModelContract.class);
    }
}
