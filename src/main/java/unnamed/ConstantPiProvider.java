package unnamed;

/**
 * Ignores its input and always returns the shared pi constant.
 */
public final class ConstantPiProvider implements Predicate2 {

	@Override
	public final Object apply(Object object) {
		DecimalNumber decimalNumber = (DecimalNumber) object;
		return CalculatorViewModel.PiValue;
	}
}
