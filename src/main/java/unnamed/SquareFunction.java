/*
 * Squares the argument by multiplying it by itself, for the square key.
 */
package unnamed;

import java.util.function.Function;

public final class SquareFunction implements Function {

	@Override
	public final Object apply(Object object) {
		DecimalNumber decimalNumber = (DecimalNumber) object;
		return decimalNumber.multiply(decimalNumber);
	}
}
