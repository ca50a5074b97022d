package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

/**
 * Exact fraction arithmetic on BigInteger. Every operand is taken in improper form (the sign on
 * the whole part, or on the numerator when the whole is zero), and every result is a reduced
 * improper fraction with a positive denominator, as FractionOperations computes it.
 */
public final class BigNumbers {
    public static final BigNumbers INSTANCE = new BigNumbers();

    public class Result implements BigIntegerOps {
        public final BigInteger whole;
        public final BigInteger numerator;
        public final BigInteger denominator;
        /**
         * Decimal places of the value the fraction was made from, or -1.
         */
        public final int scale;
        /**
         * Set off by the memory keys around their arithmetic; kept for the steps of a calculation.
         */
        public boolean negative = true;

        public Result(BigInteger whole, BigInteger numerator, BigInteger denominator, int scale) {
            this.whole = whole;
            this.numerator = numerator;
            this.denominator = denominator;
            this.scale = scale;
        }

        public Result(MixedNumber number) {
            this(number.getWhole(), number.getNumerator(), number.getDenominator(), number.scale);
        }

        @Override
        public final BigInteger getNumerator() {
            return whole;
        }

        @Override
        public final BigInteger getDenominator() {
            return denominator;
        }

        @Override
        public final BigInteger getRemainder() {
            return numerator;
        }

        @Override
        public final void setNegative(boolean negative) {
            this.negative = negative;
        }

        @Override
        public final int bitLength() {
            return scale;
        }

        /**
         * whole -2 with 3/4 gives -11 (over 4).
         */
        public final BigInteger improperNumerator() {
            if (whole == null || whole.signum() == 0) {
                return numerator;
            }
            return whole.multiply(denominator).add(numerator.abs().multiply(BigInteger.valueOf(whole.signum())));
        }

        @Override
        public final Result add(BigIntegerOps other) {
            Result o = (Result) other;
            return reduced(improperNumerator().multiply(o.denominator).add(o.improperNumerator().multiply(denominator)), denominator.multiply(o.denominator));
        }

        @Override
        public final Result subtract(BigIntegerOps other) {
            Result o = (Result) other;
            return reduced(improperNumerator().multiply(o.denominator).subtract(o.improperNumerator().multiply(denominator)), denominator.multiply(o.denominator));
        }

        @Override
        public final Result multiply(BigIntegerOps other) {
            Result o = (Result) other;
            return reduced(improperNumerator().multiply(o.improperNumerator()), denominator.multiply(o.denominator));
        }

        /**
         * A zero divisor throws ArithmeticException.
         */
        @Override
        public final Result divide(BigIntegerOps other) {
            Result o = (Result) other;
            return reduced(improperNumerator().multiply(o.denominator), denominator.multiply(o.improperNumerator()));
        }

        @Override
        public final Result reduce() {
            return reduced(improperNumerator(), denominator);
        }

        public final double toDouble() {
            return new BigDecimal(improperNumerator()).divide(new BigDecimal(denominator), MathContext.DECIMAL64).doubleValue();
        }
    }

    /**
     * Divides numerator and denominator by their gcd and moves the sign to the numerator.
     */
    public final Result reduced(BigInteger numerator, BigInteger denominator) {
        if (denominator.signum() == 0) {
            throw new ArithmeticException("Division by zero");
        }
        if (denominator.signum() < 0) {
            numerator = numerator.negate();
            denominator = denominator.negate();
        }
        BigInteger gcd = numerator.gcd(denominator);
        if (gcd.signum() != 0) {
            numerator = numerator.divide(gcd);
            denominator = denominator.divide(gcd);
        }
        return new Result(BigInteger.ZERO, numerator, denominator, -1);
    }

    public final class Fraction extends Result {
        public Fraction(BigInteger whole, BigInteger numerator, BigInteger denominator, int scale) {
            super(whole, numerator, denominator, scale);
        }
    }

    /**
     * A decimal that came from a fraction, taken back to the nearest fraction (0.75 gives 3/4,
     * 0.3333333333333333 gives 1/3).
     */
    public final class Entry extends Result {
        public Entry(BigDecimal value) {
            super(new MixedNumber(value, true));
        }
    }

    /**
     * A decimal taken exactly: 2.5 gives 2 and 5/10.
     */
    public final class DecimalFraction extends Result {
        public DecimalFraction(BigDecimal value) {
            super(new MixedNumber(value));
        }
    }
}
