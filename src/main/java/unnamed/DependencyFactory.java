/*
 * Builds a CalculatorViewModel by fetching its seven dependencies from the registry by class and
 * passing them to the constructor.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class DependencyFactory implements ResultProducer {
    @Override
    public final Object produce(ComponentLookup registry) {
        // These six come back untyped and are cast at the constructor call, so a registry entry of
        // the wrong type fails there with ClassCastException.
        Object dependency1 = registry.get(CalculatorState.class);
        Object dependency2 = registry.get(LifecycleOwner.class);
        Object dependency3 = registry.get(CommandQueue.class);
        Object dependency4 = registry.get(ResultConverter.class);
        Object dependency5 = registry.get(DisplaySettings.class);
        Object dependency6 = registry.get(TaxSettings.class);
        ObservableFlag observableFlag = registry.get(ObservableFlag.class);
        // Argument order must match the constructor's parameter order, since each cast picks the
        // slot.
        return new CalculatorViewModel(
                (CalculatorState)dependency1,
                (LifecycleOwner)dependency2,
                (CommandQueue)dependency3,
                (ResultConverter)dependency4,
                (DisplaySettings)dependency5,
                (TaxSettings)dependency6,
                observableFlag);
    }
}
