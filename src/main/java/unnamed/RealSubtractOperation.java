/*
 * Decimal form of memory subtract: memory value minus entry value, as a DecimalNumber.
 */
package unnamed;

import java.util.function.BiFunction;

public final class RealSubtractOperation implements BiFunction {

	@Override
	public final Object apply(Object object, Object object1) {
		return ((DecimalNumber) object).subtract((DecimalNumber) object1);
	}
}
