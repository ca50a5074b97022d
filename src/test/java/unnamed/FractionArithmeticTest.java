/*
 * Exercises the exact fraction type directly: the four operations on mixed numbers, with results
 * read as numerator over denominator, division by zero, and turning decimals into fractions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.math.BigInteger;
import org.junit.Test;

/**
 * The exact fraction arithmetic under the equals key: improper form, common denominator,
 * reduction and the sign on the whole part.
 */
public class FractionArithmeticTest {
    /**
     * Wraps whole, numerator and denominator as BigIntegers; every test passes -1 as the last
     * argument.
     */
    static BigNumbers.Fraction fraction(long whole, long numerator, long denominator) {
        return BigNumbers.INSTANCE.new Fraction(BigInteger.valueOf(whole), BigInteger.valueOf(numerator), BigInteger.valueOf(denominator), -1);
    }

    /**
     * Reads a result as remainder over denominator, so a whole result such as 3 shows as 3/1 and a
     * mixed one carries its whole part in the numerator, as in -7/4 for -1 1/2 - 1/4.
     */
    static String text(BigNumbers.Result result) {
        return result.getRemainder() + "/" + result.getDenominator();
    }

    @Test
    public void addsWithCommonDenominatorAndReduces() {
        assertEquals("5/6", text(fraction(0, 1, 2).add(fraction(0, 1, 3))));
        assertEquals("1/2", text(fraction(0, 1, 4).add(fraction(0, 1, 4))));
    }

    @Test
    public void mixedNumbersWithNegativeWholeSubtractMultiplyAndDivide() {
        // -1 1/2 - 1/4 = -7/4
        assertEquals("-7/4", text(fraction(-1, 1, 2).subtract(fraction(0, 1, 4))));
        // 1 1/2 x 2 = 3
        assertEquals("3/1", text(fraction(1, 1, 2).multiply(fraction(0, 2, 1))));
        // 3 / -4 keeps the sign on the numerator
        assertEquals("-3/4", text(fraction(0, 3, 1).divide(fraction(0, -4, 1))));
    }

    /**
     * A zero numerator in the divisor throws instead of giving an error value.
     */
    @Test(expected = ArithmeticException.class)
    public void dividingByZeroThrows() {
        fraction(0, 5, 1).divide(fraction(0, 0, 1));
    }

    @Test
    public void decimalsBecomeFractions() {
        assertEquals("5/2", text(BigNumbers.INSTANCE.new DecimalFraction(new BigDecimal("2.5")).reduce()));
        // 5.0 / 6 is an inexact double, yet reduce still gives 5/6.
        assertEquals("5/6", text(BigNumbers.INSTANCE.new Entry(new BigDecimal(5.0 / 6)).reduce()));
        assertEquals(0.75, fraction(0, 3, 4).toDouble(), 0);
    }
}
