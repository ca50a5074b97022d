package unnamed;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * A decimal value of the calculator. Division keeps 34 significant digits and throws
 * ArithmeticException for a zero divisor.
 */
public final class DecimalNumber implements Comparable<DecimalNumber> {
    public static final DecimalNumber ZERO = new DecimalNumber(BigDecimal.ZERO);
    /**
     * The value of an operand with no digits; equal to ZERO, told apart by identity.
     */
    public static final DecimalNumber EMPTY = new DecimalNumber(BigDecimal.ZERO);
    public static final DecimalNumber DEFAULT = EMPTY;

    public final BigDecimal value;

    public DecimalNumber(BigDecimal value) {
        this.value = value;
    }

    public DecimalNumber(String value) {
        this(new BigDecimal(value));
    }

    public DecimalNumber(double value) {
        this(BigDecimal.valueOf(value));
    }

    public final DecimalNumber add(DecimalNumber other) {
        return new DecimalNumber(value.add(other.value));
    }

    public final DecimalNumber subtract(DecimalNumber other) {
        return new DecimalNumber(value.subtract(other.value));
    }

    public final DecimalNumber multiply(DecimalNumber other) {
        return new DecimalNumber(value.multiply(other.value));
    }

    public final DecimalNumber divide(DecimalNumber other) {
        return new DecimalNumber(value.divide(other.value, MathContext.DECIMAL128));
    }

    @Override
    public final int compareTo(DecimalNumber other) {
        return value.compareTo(other.value);
    }

    /**
     * Equal by value, so 0 and 0.0 are equal.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof DecimalNumber && value.compareTo(((DecimalNumber) other).value) == 0;
    }

    @Override
    public final int hashCode() {
        return value.signum() == 0 ? 0 : value.stripTrailingZeros().hashCode();
    }

    @Override
    public final String toString() {
        return value.toPlainString();
    }
}
