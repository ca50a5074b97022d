/*
 * Supplies the calculation-step items from the state's getResourceProvider on each read;
 * getHistoryEntries returns them after flushing the queue.
 */
package unnamed;

import java.util.function.Supplier;

public final class CalculationStepsProvider implements Supplier<Object> {

	public final CalculatorState state;

	public CalculationStepsProvider(CalculatorState state) {
		this.state = state;
	}

	@Override
	public final Object get() {
		return state.getResourceProvider().getItems();
	}
}
