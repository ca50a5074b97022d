package unnamed;

import java.math.BigInteger;

/**
 * add and subtract take another BigIntegerOps and return a BigNumbers.Result.
 */
public interface BigIntegerOps {
    BigInteger getNumerator();

    BigInteger getDenominator();

    BigInteger getRemainder();

    void setNegative(final boolean p0);

    BigNumbers.Result add(final BigIntegerOps p0);

    BigNumbers.Result subtract(final BigIntegerOps p0);

    int bitLength();
}
