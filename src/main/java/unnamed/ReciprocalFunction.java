/*
 * Returns one divided by the argument, for the reciprocal key.
 */
package unnamed;

import java.util.function.Function;

public final class ReciprocalFunction implements Function {
	@Override
	public final Object apply(Object parcel) {
		DecimalNumber number = (DecimalNumber) parcel;
		return new DecimalNumber(1.0).divide(number);
	}
}
