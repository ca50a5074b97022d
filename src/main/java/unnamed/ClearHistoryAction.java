/*
 * Queued action that empties the history list returned by the state's getParent.
 */
package unnamed;

import java.util.function.Consumer;

public final class ClearHistoryAction implements Consumer {
	@Override
	public final void accept(Object object) {
		((CalculatorState) object).getParent().clear();
	}
}
