/*
 * Ignores its argument and returns the fixed pi value, so the pi key reuses unary handling.
 */
package unnamed;

import java.util.function.Function;

public final class ConstantPiProvider implements Function {

	@Override
	public final Object apply(Object object) {
		DecimalNumber decimalNumber = (DecimalNumber) object;
		return CalculatorViewModel.PiValue;
	}
}
