/*
 * Decimal form of memory add: memory value plus entry value, as a DecimalNumber.
 */
package unnamed;

import java.util.function.BiFunction;

public final class RealAddOperation implements BiFunction {

	@Override
	public final Object apply(Object object, Object object1) {
		return ((DecimalNumber) object).add((DecimalNumber) object1);
	}
}
