/*
 * Supplies the stored history items from the state's getParent on each read; getHistory returns
 * them after flushing the queue.
 */
package unnamed;

import java.util.function.Supplier;

public final class HistoryItemsProvider implements Supplier<Object> {

	public final CalculatorState state;

	public HistoryItemsProvider(CalculatorState state) {
		this.state = state;
	}

	@Override
	public final Object get() {
		return state.getParent().getItems();
	}
}
