/*
 * A calculation step that holds one FractionText. The BigInteger and String constructors wrap
 * their numerator and denominator in a new FractionText. As a history item, the step becomes a
 * display with an empty operand, no operation, and this fraction as the result.
 */
package unnamed;

import java.math.BigInteger;

/**
 * A step that shows one fraction: an intermediate or the final result.
 */
public final class ResultStep implements CalculationStep {
    public final FractionText text;

    public ResultStep(FractionText text) {
        this.text = text;
    }

    public ResultStep(BigInteger numerator, BigInteger denominator) {
        this(new FractionText(numerator, denominator));
    }

    public ResultStep(String numerator, String denominator) {
        this(new FractionText(numerator, denominator));
    }

    @Override
    public final SequencedEntry toHistoryItem() {
        MixedFraction result = new MixedFraction("", text.numerator, text.denominator);
        return new SequencedEntry(new CalculatorDisplay(RealOperand.EMPTY, Operation.None, result), result, 0L);
    }
}
