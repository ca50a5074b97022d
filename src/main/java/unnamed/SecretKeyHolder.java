/*
 * Calculator value that holds one number with no operation attached. The number is passed in
 * directly or built as a fraction from two BigIntegers or two strings.
 */
package unnamed;

import java.math.BigInteger;

public class SecretKeyHolder implements CalculatorValue {
    public final DecimalValueSource key;

    public SecretKeyHolder(BigInteger numerator, BigInteger denominator) {
        this(new FractionValue(numerator, denominator));
    }

    public SecretKeyHolder(DecimalValueSource key) {
        this.key = key;
    }

    public SecretKeyHolder(String numerator, String denominator) {
        this(new FractionValue(numerator, denominator));
    }

    @Override
    public final Operation getOperation() {
        return Operation.None;
    }

    @Override
    public final DecimalValueSource getValue() {
        return key;
    }

    @Override
    public final DecimalValueSource getSecondaryValue() {
        // Each call returns a new MixedFraction made with no arguments, independent of key.
        return new MixedFraction();
    }

    @Override
    public final String toString() {
        // Prints as the held value's own text.
        return key.toString();
    }
}
