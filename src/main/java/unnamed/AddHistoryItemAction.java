/*
 * Queued action that adds one stored history entry to the history list returned by the state's
 * getParent.
 */
package unnamed;

import java.util.function.Consumer;

public final class AddHistoryItemAction implements Consumer {

	public final SequencedEntry historyItem;

	public AddHistoryItemAction(SequencedEntry sequencedEntry) {
		historyItem = sequencedEntry;
	}

	@Override
	public final void accept(Object object) {
		((CalculatorState) object).getParent().add(historyItem);
	}
}
