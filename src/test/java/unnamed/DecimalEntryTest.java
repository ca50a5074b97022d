/*
 * Types decimal entries key by key and checks their text and value, an entry that holds only a
 * sign, and decimal division by zero.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Typing a decimal number: digits and one point, the typed sign, and the value the view model
 * computes with.
 */
public class DecimalEntryTest {
    /**
     * appendDigit returns the entry to use next, so the loop keeps each result. In the checks,
     * "1.2.5" gives 1.25 because a second point is dropped, and "07" gives 7 because the leading
     * zero is dropped.
     */
    static NumberedEntity type(String keys) {
        NumberedEntity entry = new SignedInputOperand();
        for (char c : keys.toCharArray()) {
            entry = SignedInputOperand.appendDigit(entry, c);
        }
        return entry;
    }

    @Test
    public void digitsAndOnePoint() {
        assertEquals("12.5", type("12.5").toString());
        assertEquals("0.5", type(".5").toString());
        assertEquals("7", type("07").toString());
        assertEquals("1.25", type("1.2.5").toString());
        assertEquals(0, new DecimalNumber("12.5").compareTo(type("12.5").getValue()));
    }

    @Test
    public void noDigitsMeansNoValue() {
        NumberedEntity minus = new SignedInputOperand("-");
        assertTrue(minus.isEmpty());
        assertTrue(minus.getValue() == DecimalNumber.EMPTY);
        assertEquals("-3", new SignedInputOperand("-", "3").normalize().toString());
    }

    @Test(expected = ArithmeticException.class)
    public void decimalDivisionByZeroThrows() {
        new DecimalNumber("5").divide(DecimalNumber.ZERO);
    }
}
