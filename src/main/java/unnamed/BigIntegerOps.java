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

    void setNegative(final boolean negative);

    BigNumbers.Result add(final BigIntegerOps other);

    BigNumbers.Result subtract(final BigIntegerOps other);

    BigNumbers.Result multiply(final BigIntegerOps other);

    BigNumbers.Result divide(final BigIntegerOps other);

    BigNumbers.Result reduce();

    int bitLength();
}
