/*
 * Queued action that empties the calculation steps held by the state's getResourceProvider.
 */
package unnamed;

import java.util.function.Consumer;

public final class ClearCalculationStepsAction implements Consumer {

	@Override
	public final void accept(Object object) {
		((CalculatorState) object).getResourceProvider().clear();
	}
}
