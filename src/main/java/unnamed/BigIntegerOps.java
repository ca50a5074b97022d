package unnamed;

import java.math.BigInteger;

/**
 * A fraction as whole (getNumerator), numerator (getRemainder) and denominator. The arithmetic
 * returns reduced improper fractions as BigNumbers.Result.
 */
public interface BigIntegerOps {
    BigInteger getNumerator();

    BigInteger getDenominator();

    BigInteger getRemainder();

    void setNegative(final boolean p0);

    BigNumbers.Result add(final BigIntegerOps p0);

    BigNumbers.Result subtract(final BigIntegerOps p0);

    BigNumbers.Result multiply(final BigIntegerOps p0);

    BigNumbers.Result divide(final BigIntegerOps p0);

    BigNumbers.Result reduce();

    int bitLength();
}
