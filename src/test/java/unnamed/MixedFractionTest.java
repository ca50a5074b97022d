package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The fraction operand as the equals key builds it: the typed whole, numerator and denominator go
 * through the exact arithmetic and come back as a mixed number; the error sentinels show as errors.
 */
public class MixedFractionTest {
    static MixedFraction f(String whole, String numerator, String denominator) {
        return new MixedFraction(whole, numerator, denominator);
    }

    @Test
    public void resultsComeBackAsMixedNumbers() {
        assertEquals("5/6", new MixedFraction(f("", "1", "2").toOps().add(f("", "1", "3").toOps())).toString());
        assertEquals("3", new MixedFraction(f("1", "1", "2").toOps().multiply(f("2", "", "").toOps())).toString());
        assertEquals("-1 3/4", new MixedFraction(f("-1", "1", "2").toOps().subtract(f("", "1", "4").toOps())).toString());
        assertEquals("-1/3", new MixedFraction(f("", "1", "3").toOps().subtract(f("", "2", "3").toOps())).toString());
    }

    @Test
    public void valueIsTheDecimalOfTheFraction() {
        assertEquals(0, new DecimalNumber("0.75").compareTo(f("", "3", "4").getValue()));
        assertEquals(0, new DecimalNumber("-2.5").compareTo(f("-2", "1", "2").getValue()));
    }

    @Test
    public void incompleteEntryIsInvalidAndSentinelsAreErrors() {
        assertTrue(f("1", "2", "").isInvalid());
        assertFalse(f("1", "2", "3").isInvalid());
        assertTrue(MixedFraction.DIVIDE_BY_ZERO.isError());
        assertTrue(MixedFraction.ERROR.isError());
        assertEquals(CalculatorDisplay.OVERFLOW_TEXT, MixedFraction.DIVIDE_BY_ZERO.toString());
        assertFalse(f("", "5", "6").isError());
    }
}
