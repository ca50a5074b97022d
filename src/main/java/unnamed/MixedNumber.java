/*
 * Holds a rational value as a whole part plus numerator over denominator, with an optional decimal
 * scale. A BigDecimal is split into whole and fraction, the fraction going over a power of ten or
 * a continued-fraction approximation. toMixedFraction and toImproperFraction rewrite the instance
 * in place, and rescale moves a fraction back onto a power-of-ten denominator. The sign sits in
 * the whole part unless it is zero, then in the numerator.
 */
package unnamed;

import static java.lang.Math.abs;
import static java.lang.Math.floor;
import static java.lang.Math.pow;

import java.math.BigDecimal;
import java.math.BigInteger;

public class MixedNumber extends Number {
    /**
     * Whole 0, numerator 0, denominator 1, no scale (-1).
     */
    public static final MixedNumber ZERO = new MixedNumber(BigInteger.ZERO);

    /**
     * Count of decimal digits in the source fraction, or -1 when unknown; hasScale and rescale
     * depend on it.
     */
    public final int scale;
    public BigInteger whole;
    public BigInteger numerator;
    public final BigInteger denominator;

    public MixedNumber(BigInteger numerator, BigInteger denominator) {
        this(BigInteger.ZERO, numerator, denominator);
    }

    public MixedNumber(BigInteger wholeComponent, BigInteger numeratorComponent, BigInteger denominatorComponent) {
        this(wholeComponent, numeratorComponent, denominatorComponent, -1);
    }

    public MixedNumber(BigInteger numerator) {
        this(numerator, BigInteger.ONE);
    }

    public MixedNumber(BigDecimal value) {
        this(value, false);
    }

    /**
     * The whole part is truncated and the fraction kept non-negative: for -2.75 the whole is -2
     * and the fraction 0.75.
     */
    public MixedNumber(BigDecimal navigationChecks, boolean roundResultToDouble) {
        boolean isNegative = navigationChecks.compareTo(BigDecimal.ZERO) < 0;

        BigInteger wholeComponent = navigationChecks.toBigInteger();
        BigDecimal fractionalComponent = isNegative
                ? new BigDecimal(wholeComponent).subtract(navigationChecks)
                : navigationChecks.subtract(new BigDecimal(wholeComponent));

        // Trailing zeros are stripped so the scale counts only significant digits (0.750 gives 2);
        // a zero fraction becomes plain zero with scale 0.
        if (fractionalComponent.compareTo(BigDecimal.ZERO) != 0) {
            fractionalComponent = fractionalComponent.signum() == 0
                    ? new BigDecimal(BigInteger.ZERO, 0)
                    : fractionalComponent.stripTrailingZeros();
        } else {
            fractionalComponent = BigDecimal.ZERO;
        }

        final int scale = fractionalComponent.scale();

        double denominator, numerator;
        if (roundResultToDouble) {
            // Approximates the fractional part by continued-fraction convergents.
            final double fullValue = fractionalComponent.doubleValue();

            // The recurrence is seeded with 0/1 and 1/0; for 0.75 the convergents run 0/1, 1/1,
            // then 3/4.
            double fraction = fullValue;
            double oldNumerator = 0;
            double oldDenominator = 1;

            numerator = 1;
            denominator = 0;

            do {
                final double wholeFactor = floor(fraction);

                final double newNumerator = wholeFactor * numerator + oldNumerator;
                final double newDenominator = wholeFactor * denominator + oldDenominator;

                final double realValue = newNumerator / newDenominator;
                // Stops within a relative error of 1e-12; a zero fraction stops at once with 0/1.
                if (!(abs(fullValue - realValue) > 1E-12d * fullValue)) {
                    numerator = newNumerator;
                    denominator = newDenominator;
                    break;
                }

                oldNumerator = numerator;
                oldDenominator = denominator;
                numerator = newNumerator;
                denominator = newDenominator;

                fraction = 1 / (fraction - wholeFactor);
            } while (true);
        } else {
            // 0.75 with scale 2 becomes 75/100.
            denominator = pow(10d, scale);
            numerator = fractionalComponent.multiply(BigDecimal.valueOf(denominator)).doubleValue();
        }

        // A zero whole cannot carry the sign, so -0.5 becomes 0 and -50/100.
        if (wholeComponent.compareTo(BigInteger.ZERO) == 0 && isNegative) {
            numerator = -numerator;
        }

        this.whole = wholeComponent;
        this.numerator = BigInteger.valueOf((long) numerator);
        this.denominator = BigInteger.valueOf((long) denominator);
        this.scale = scale;
    }

    public MixedNumber(BigIntegerOps navigationChecks) {
        this(navigationChecks.getNumerator(), navigationChecks.getRemainder(), navigationChecks.getDenominator(), navigationChecks.bitLength());
    }

    public MixedNumber(BigInteger wholeComponent, BigInteger numeratorComponent, BigInteger denominatorComponent, int scale) {
        this.whole = wholeComponent;
        this.numerator = numeratorComponent;
        this.denominator = denominatorComponent;
        this.scale = scale;
    }

    public final BigInteger getDenominator() {
        return this.denominator;
    }

    public final BigInteger getWhole() {
        return this.whole;
    }

    /**
     * The fraction takes the whole part's sign when that is negative: whole -2 with 75/100 gives
     * -2.75.
     */
    public final double doubleValue() {
        double value = this.numerator.doubleValue() / this.denominator.doubleValue();
        double abs = this.whole.doubleValue() < 0 ? value * -1d : value;
        return this.whole.doubleValue() + abs;
    }

    public final BigInteger getNumerator() {
        return this.numerator;
    }

    /**
     * Compares components, not values, so 1/2 and 2/4 differ and scale is ignored; hashCode hashes
     * the same three fields.
     */
    public final boolean equals(Object i) {
        if (this == i) {
            return true;
        } else if (!(i instanceof MixedNumber)) {
            return false;
        } else {
            MixedNumber mixedNumber = (MixedNumber) i;
            if (!this.whole.equals(mixedNumber.whole)) {
                return false;
            } else if (!this.numerator.equals(mixedNumber.numerator)) {
                return false;
            } else {
                return this.denominator.equals(mixedNumber.denominator);
            }
        }
    }

    public final boolean hasScale() {
        return this.scale > -1;
    }

    public final float floatValue() {
        return (float) doubleValue();
    }

    // Moves the integral part of the numerator into the whole component.
    public final void toMixedFraction() {
        // The quotient truncates toward zero and the remainder is kept as a magnitude, signed only
        // when the whole ends at zero: 7/2 gives 3 1/2, -7/2 gives -3 1/2, -1/2 stays 0 and -1/2.
        int signum = this.numerator.signum();
        BigInteger quotient = this.numerator.divide(this.denominator);
        this.whole = this.whole.add(quotient);
        this.numerator = this.numerator.abs().subtract(quotient.abs().multiply(this.denominator.abs()));

        if (BigInteger.ZERO.equals(this.whole)) {
            this.numerator = this.numerator.multiply(BigInteger.valueOf(signum));
        }
    }

    /**
     * -3 1/2 becomes -7/2 with whole 0; a zero whole leaves everything as is.
     */
    public final void toImproperFraction() {
        if (!BigInteger.ZERO.equals(this.whole)) {
            int signum = this.whole.signum();
            this.numerator = this.numerator.add(this.whole.abs().multiply(this.denominator));
            this.numerator = this.numerator.multiply(BigInteger.valueOf(signum));
            this.whole = BigInteger.ZERO;
        }
    }

    public final int hashCode() {
        int hash = 1;
        hash = 31 * hash + this.whole.hashCode();
        hash = 31 * hash + this.numerator.hashCode();
        return 31 * hash + this.denominator.hashCode();
    }

    /**
     * Applies only when 10^scale is a whole multiple of the denominator: 3/4 with scale 2 gives
     * factor 25 and 75/100. The new instance has scale -1; otherwise this is returned.
     */
    public final MixedNumber rescale() {
        if (this.scale > 0) {
            double fractionScaleMultiplier = pow(10d, this.scale) / this.denominator.longValue();

            if ((fractionScaleMultiplier % 1d) == 0.0d) {
                BigInteger numerator = this.numerator.multiply(BigInteger.valueOf((long) fractionScaleMultiplier));
                BigInteger denominator = this.denominator.multiply(BigInteger.valueOf((long) fractionScaleMultiplier));

                return new MixedNumber(this.whole, numerator, denominator);
            }
        }

        return this;
    }

    public final int intValue() {
        return (int) longValue();
    }

    /**
     * Truncates toward zero, subtracting the fraction's quotient for a negative whole: whole -2
     * with 7/2 gives -5.
     */
    public final long longValue() {
        BigInteger quotient = this.numerator.divide(this.denominator);
        return (this.whole.signum() < 0 ? this.whole.subtract(quotient) : this.whole.add(quotient)).longValue();
    }
}
