package unnamed;

public final class ComponentFactory3 implements ResultProducer {
    public final int type;

    public ComponentFactory3(int type) {
        this.type = type;
    }

    @Override
    public final Object produce(ComponentLookup registry) {
        // Type 0 builds the sorted history collection over the stored history. Any other value builds a DecimalEntryViewModel from three
        // registry lookups.
        switch (this.type) {
            case 0:
                return new SortedItemCollection(registry.get(Lookup.class));
            default:
                CalculatorViewModelContract calculatorViewModelContract = registry.get(CalculatorViewModelContract.class);
                ResultConverter resultConverter = registry.get(ResultConverter.class);
                StateListener stateListener = registry.get(StateListener.class);
                return new DecimalEntryViewModel(calculatorViewModelContract, resultConverter, stateListener);
        }
    }
}
