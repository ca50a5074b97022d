/*
 * Holds one step of a fraction calculation as two operands, each a whole-part text plus a fraction
 * text, with the operation between them, and turns it into a history entry. Mixed numbers are
 * split into these parts; plain fractions get empty whole texts.
 */
package unnamed;

/**
 * A step that shows two fractions with the operation between them.
 */
public final class OperationStep implements CalculationStep {
    public final Operation operation;
    public final String leftWhole;
    public final FractionText left;
    public final String rightWhole;
    public final FractionText right;

    public OperationStep(Operation operation, FractionText left, FractionText right) {
        // Plain fractions have no whole part, so both whole texts are empty strings.
        this(operation, "", left, "", right);
    }

    /**
     * A mixed number with a whole part shows the whole part before its fraction.
     */
    public OperationStep(Operation operation, MixedNumber left, MixedNumber right) {
        this(operation, wholeText(left), new FractionText(left.getNumerator(), left.getDenominator()), wholeText(right), new FractionText(right.getNumerator(), right.getDenominator()));
    }

    private OperationStep(Operation operation, String leftWhole, FractionText left, String rightWhole, FractionText right) {
        this.operation = operation;
        this.leftWhole = leftWhole;
        this.left = left;
        this.rightWhole = rightWhole;
        this.right = right;
    }

    public static String wholeText(MixedNumber number) {
        // A zero whole part gives an empty string, so 0 and 1/2 shows only as 1/2; a whole part of
        // 3 gives "3".
        return number.getWhole().signum() == 0 ? "" : number.getWhole().toString();
    }

    @Override
    public final SequencedEntry toHistoryItem() {
        MixedFraction first = new MixedFraction(leftWhole, left.numerator, left.denominator);
        MixedFraction second = new MixedFraction(rightWhole, right.numerator, right.denominator);
        // The entry's display shows both operands around the operation; the second operand is also
        // passed on its own.
        return new SequencedEntry(new CalculatorDisplay(first, operation, second), second, 0L);
    }
}
