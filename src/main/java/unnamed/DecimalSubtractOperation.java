/*
 * Fraction form of memory subtract: the memory operand, first argument, minus the entry, second
 * argument, returned as a MixedFraction.
 */
package unnamed;

import java.util.function.BiFunction;

public final class DecimalSubtractOperation implements BiFunction {
	@Override
	public final Object apply(Object object, Object object1) {
		BigIntegerOps bigIntegerOps = (BigIntegerOps) object;
		BigIntegerOps bigIntegerOps1 = (BigIntegerOps) object1;
		bigIntegerOps.setNegative(false);
		MixedFraction fraction = new MixedFraction(bigIntegerOps.subtract(bigIntegerOps1));
		bigIntegerOps.setNegative(true);
		return fraction;
	}
}
