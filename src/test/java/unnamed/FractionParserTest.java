/*
 * Checks that FractionParser.format and parse carry each kind of operand through stored text and
 * back, keeping its text, its result flag and its error kind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Operands as the stored state writes and reads them back.
 */
public class FractionParserTest {
    static Collection2 roundTrip(Collection2 operand) {
        return FractionParser.parse(FractionParser.format(operand));
    }

    @Test
    public void fractionsDecimalsAndEntriesSurviveStorage() {
        MixedFraction result = new MixedFraction("1", "1", "2");
        // Marking the fraction simplified makes it a result, stored as Fraction:1:1:2. An entry
        // still being typed is stored with an Entry field and an empty trailing part instead.
        result.simplified = true;
        assertEquals("Fraction:1:1:2", FractionParser.format(result));
        assertEquals("1 1/2", roundTrip(result).toString());
        assertTrue(roundTrip(result).isResult());
        assertEquals("Fraction:Entry:1:2:", FractionParser.format(new MixedFraction("1", "2", "")));
        assertEquals("-2.5", roundTrip(new RealOperand(new DecimalNumber("-2.5"))).toString());
        assertEquals("-12", roundTrip(new SignedInputOperand("-", "12")).toString());
        // A percent operand comes back as its computed value, 20, not as the 10 it was typed from.
        assertEquals("20", roundTrip(new PercentOperand(new DecimalNumber("20"), new RealOperand(new DecimalNumber("10")))).toString());
    }

    @Test
    public void errorsStayErrorsOfTheirKind() {
        assertTrue(roundTrip(RealOperand.ERROR).isError());
        assertTrue(roundTrip(MixedFraction.DIVIDE_BY_ZERO).isError());
        assertTrue(roundTrip(MixedFraction.DIVIDE_BY_ZERO).isFraction());
    }
}
