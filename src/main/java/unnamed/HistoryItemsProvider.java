package unnamed;

/**
 * Reads the state's current history items afresh on every get call.
 */
public final class HistoryItemsProvider implements Provider {

	public final CalculatorState state;

	public HistoryItemsProvider(CalculatorState state) {
		this.state = state;
	}

	@Override
	public final Object get() {
		return state.getHistory().getItems();
	}
}
