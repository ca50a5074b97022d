package unnamed;

import java.math.BigInteger;

/**
 * Text of a mixed number: "1 1/2", "-1/3", "3"; a part still being typed shows as it is ("1 1/").
 */
public final class FractionText {
    public final String numerator;
    public final String denominator;

    /**
     * A step's fraction: numerator text over denominator text, which may hold an expression such
     * as "(3+2)" over "6".
     */
    public FractionText(String numerator, String denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public FractionText(BigInteger numerator, BigInteger denominator) {
        this(numerator.toString(), denominator.toString());
    }

    public static String compose(String whole, String numerator, String denominator) {
        if (numerator.isEmpty() && denominator.isEmpty()) {
            return whole;
        }
        String separator = whole.isEmpty() || whole.equals("-") ? "" : " ";
        return whole + separator + numerator + "/" + denominator;
    }
}
