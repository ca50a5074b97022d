/*
 * Mixed number stored as three decimal strings (whole, numerator and denominator), where only
 * whole carries the sign and an empty string means an absent part. The constructors normalize
 * longs or big-integer parts into this form. toOps parses the strings back into a
 * BigNumbers.Fraction for getValue, and isTooLarge decides whether toString prints the parts or
 * the overflow text.
 */
package unnamed;

import java.math.BigInteger;

public class MixedFraction implements DecimalValueSource {
    public static final MixedFraction MAX_VALUE;
    /**
     * The BigIntegerOps constructor clamps big-integer parts to long range using this bound.
     */
    public static final BigInteger MAX_BIG_INTEGER = BigInteger.valueOf(Long.MAX_VALUE);
    public static final MixedFraction ZERO = new MixedFraction();
    // Both count as errors, as MAX_VALUE and ZERO are the instances isTooLarge matches.
    public static final MixedFraction ERROR;
    public static final MixedFraction DIVIDE_BY_ZERO;
    /**
     * The BigIntegerOps constructor sets this to the source's bitLength, and toOps passes it on;
     * copies start again at -1.
     */
    public int originalIndex = -1;
    public String whole = "";
    public String numerator = "";
    public String denominator = "";
    public boolean simplified;

    static {
        MAX_VALUE = new MixedFraction(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE);
        ERROR = MAX_VALUE;
        DIVIDE_BY_ZERO = ZERO;
    }

    public MixedFraction() {
        this.whole = "";
        this.numerator = "";
        this.denominator = "";
    }

    public MixedFraction(String whole, String numerator, String denominator) {
        this.whole = whole;
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public MixedFraction(DecimalValueSource decimalValueSource) {
        this(decimalValueSource.getWhole(), decimalValueSource.getNumerator(), decimalValueSource.getDenominator());
        this.simplified = decimalValueSource.isSimplified();
    }

    public MixedFraction(BigIntegerOps bigIntegerOps) {
        try {
            // Magnitudes above Long.MAX_VALUE are clamped to Long.MAX_VALUE, whose 19 digits later
            // make isTooLarge true.
            boolean remainderTooLarge = bigIntegerOps.getRemainder().abs().compareTo(MAX_BIG_INTEGER) > 0;
            boolean denominatorTooLarge = bigIntegerOps.getDenominator().abs().compareTo(MAX_BIG_INTEGER) > 0;
            long remainder = remainderTooLarge ? Long.MAX_VALUE : Math.abs(bigIntegerOps.getRemainder().longValue());
            long divisor = denominatorTooLarge ? Long.MAX_VALUE : Math.abs(bigIntegerOps.getDenominator().longValue());
            // The sign is decided before the magnitudes are split, and any negative getNumerator
            // forces a negative result.
            boolean negative = (bigIntegerOps.getRemainder().longValue() < 0) ^ (bigIntegerOps.getDenominator().longValue() < 0);
            if (bigIntegerOps.getNumerator() != null && bigIntegerOps.getNumerator().doubleValue() < 0.0) {
                negative = true;
            }
            // A zero divisor throws ArithmeticException here, which is logged and rethrown. For
            // example, remainder 7, denominator 3 and getNumerator 2 give wholePart 2 and rest 1,
            // so numerator is 1, denominator is 3, and whole becomes 2 + 2 = 4.
            long wholePart = remainder / divisor;
            Long.signum(wholePart);
            long rest = remainder - (wholePart * divisor);
            this.numerator = rest == 0 ? "" : Long.toString(rest);
            // The denominator is dropped when the remainder divides evenly or the divisor is 1.
            this.denominator = (divisor <= 1 || rest == 0) ? "" : Long.toString(divisor);
            if (bigIntegerOps.getNumerator() != null) {
                wholePart += Math.abs(bigIntegerOps.getNumerator().longValue());
            }
            this.whole = wholePart != 0 ? Long.toString(wholePart) : "";
            // A negative value with no whole part keeps its sign as a lone minus. For example, -1
            // over 2 with a null getNumerator gives whole -, numerator 1 and denominator 2.
            if (negative) {
                this.whole = "-" + this.whole;
            }
        } catch (ArithmeticException e) {
            LogFactory.getLogger("MixedFraction").error("WholeFraction.NormalizeCompositeFraction Failed on fraction " + bigIntegerOps.getRemainder().longValue() + " / " + bigIntegerOps.getDenominator().longValue(), e);
            throw e;
        }
        this.originalIndex = bigIntegerOps.bitLength();
    }

    public MixedFraction(long whole, long numerator, long denominator) {
        // The result is negative when the numerator and denominator signs disagree with the
        // whole's sign: (-2, 1, 3) gives -2, (0, -1, 2) gives -, and (-2, -1, 3) gives 2. Zero
        // parts become empty strings, and magnitudes are stored without a sign.
        this.whole = StringConcat.concat(((numerator < 0 ? 1 : 0) ^ (denominator < 0 ? 1 : 0)) != (whole < 0 ? 1 : 0) ? "-" : "", whole == 0 ? "" : Long.toString(Math.abs(whole)));
        this.numerator = numerator == 0 ? "" : Long.toString(Math.abs(numerator));
        this.denominator = denominator == 0 ? "" : Long.toString(Math.abs(denominator));
    }

    public static BigInteger parseBigInteger(String str) {
        // Empty input and a bare minus both read as zero; other non-digit text makes the
        // BigInteger constructor throw NumberFormatException.
        return (ExceptionUtils.isEmpty(str) || str.equals("-")) ? BigInteger.ZERO : new BigInteger(str);
    }

    public static String stripSign(String str) {
        return str.startsWith("-") ? str.substring(1) : str;
    }

    public static boolean isValidInteger(String str) {
        // Empty, minus, 0 and -0 pass up front. Otherwise one optional leading minus followed by
        // digits with no leading zero passes, so 12 and -12 pass while 007, -05 and --5 fail.
        if (ExceptionUtils.isEmpty(str) || str.equals("-") || str.equals("0") || str.equals("-0")) {
            return true;
        }
        String unsigned = stripSign(str);
        if (unsigned.startsWith("0")) {
            return false;
        }
        for (char c : unsigned.toCharArray()) {
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isFraction() {
        return true;
    }

    @Override
    public final String getDenominator() {
        return this.denominator;
    }

    @Override
    public final DecimalNumber getValue() {
        BigNumbers.Fraction ops = toOps();
        return ops == null ? DecimalNumber.ZERO : new DecimalNumber(ops.toDouble());
    }

    public final boolean isWhole() {
        return parseBigInteger(this.numerator).equals(BigInteger.ZERO) && parseBigInteger(this.denominator).equals(BigInteger.ZERO);
    }

    @Override
    public final boolean isEmpty() {
        return ExceptionUtils.isEmpty(this.whole) && ExceptionUtils.isEmpty(this.numerator) && ExceptionUtils.isEmpty(this.denominator);
    }

    @Override
    public final boolean isSimplified() {
        return this.simplified;
    }

    @Override
    public final boolean isTooLarge() {
        // Any part longer than ten digits, ignoring one leading minus, counts as too large; for
        // example, a whole of 12345678901 has 11 digits. The ZERO and MAX_VALUE checks below match
        // by identity, because equals is inherited from Object.
        int wholeLength = stripSign(this.whole).length();
        if (wholeLength <= 10) {
            int numeratorLength = stripSign(this.numerator).length();
                if (numeratorLength <= 10) {
                int denominatorLength = stripSign(this.denominator).length();
                        if (denominatorLength <= 10 && !equals(MAX_VALUE) && !equals(ZERO)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final Collection2 normalize() {
        return this;
    }

    @Override
    public final String toString() {
        return isTooLarge() ? CalculatorDisplay.OVERFLOW_TEXT : FractionText.compose(this.whole, this.numerator, this.denominator);
    }

    @Override
    public final String getNumerator() {
        return this.numerator;
    }

    @Override
    public final String getWhole() {
        return this.whole;
    }

    public final BigNumbers.Fraction toOps() {
        if (isValidInteger(this.whole) && isValidInteger(this.numerator) && isValidInteger(this.denominator)) {
            int sign = getSign().equals("-") ? -1 : 1;
            BigInteger wholeValue = parseBigInteger(this.whole);
            BigInteger numeratorValue = parseBigInteger(this.numerator);
            BigInteger denominatorValue = parseBigInteger(this.denominator);
            BigInteger zero = BigInteger.ZERO;
            // Magnitudes are taken here so that the only sign applied is the one read from whole
            // below.
            if (wholeValue.compareTo(zero) < 0 || numeratorValue.compareTo(zero) < 0 || denominatorValue.compareTo(zero) < 0) {
                wholeValue = wholeValue.abs();
                numeratorValue = numeratorValue.abs();
                denominatorValue = denominatorValue.abs();
            }
            // A bare whole number becomes whole/1.
            if (denominatorValue.equals(zero) && numeratorValue.equals(zero)) {
                numeratorValue = wholeValue;
                wholeValue = zero;
                denominatorValue = BigInteger.ONE;
            }
            // The sign goes on whole when whole is non-zero and on the numerator otherwise. For
            // example, whole -, numerator 1, denominator 2 gives (0, -1, 2), and -5 alone gives
            // (0, -5, 1) after the step above.
            if (wholeValue.compareTo(zero) != 0) {
                wholeValue = wholeValue.multiply(BigInteger.valueOf(sign));
            } else {
                numeratorValue = numeratorValue.multiply(BigInteger.valueOf(sign));
            }
            BigNumbers locator = BigNumbers.INSTANCE;
            return locator.new Fraction(wholeValue, numeratorValue, denominatorValue, this.originalIndex);
        }
        // When any part fails isValidInteger, the failure is reported and null is returned, which
        // getValue turns into zero.
        ErrorLog.report("Cannot compose fraction with invalid elements!");
        return null;
    }

    @Override
    public final String getSign() {
        return this.whole.startsWith("-") ? "-" : "";
    }

    @Override
    public final Collection2 copy() {
        // The copy keeps the strings and simplified but not originalIndex, which restarts at -1.
        return new MixedFraction(this);
    }

    @Override
    public final boolean hasConsistentSigns() {
        // True when exactly one of numerator and denominator is empty after a minus is removed, or
        // when whole is a lone minus and both are empty; three filled parts give false.
        return (ExceptionUtils.isEmpty(stripSign(this.numerator)) ^ ExceptionUtils.isEmpty(stripSign(this.denominator))) || (this.whole != null && this.whole.equals("-") && ExceptionUtils.isEmpty(this.numerator) && ExceptionUtils.isEmpty(this.denominator));
    }
}
