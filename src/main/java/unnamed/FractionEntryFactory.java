package unnamed;

/**
 * Makes the fraction entry view model from the registry's calculator view model and services.
 */
public final class FractionEntryFactory implements ResultProducer {
    @Override
    public final Object produce(ComponentLookup registry) {
        return new FractionEntryViewModel(registry.get(CalculatorViewModelContract.class), registry.get(ResultConverter.class),
                registry.get(StateListener.class), registry.get(LayoutBuilder.class));
    }
}
