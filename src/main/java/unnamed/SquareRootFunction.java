/*
 * Square root for the root key: a negative argument throws ArithmeticException, which
 * applyUnaryOperation turns into an error.
 */
package unnamed;

import java.util.function.Function;

public final class SquareRootFunction implements Function {
	@Override
	public final Object apply(Object parcel) {
		DecimalNumber arg = (DecimalNumber) parcel;
		DecimalNumber zero = DecimalNumber.ZERO;
		if (arg.compareTo(zero) < 0) {
			throw new ArithmeticException("Square Root of negative number");
		}
		// Zero returns before the refinement step, which divides by twice the estimate.
		if (arg.compareTo(zero) == 0) {
			return zero;
		}

		DecimalNumber estimate = new DecimalNumber(Math.sqrt(arg.value.doubleValue()));
		// One Newton step refines the double-precision estimate
		return estimate.add(arg.subtract(estimate.multiply(estimate)).divide(estimate.multiply(new DecimalNumber(2.0))));
	}
}
