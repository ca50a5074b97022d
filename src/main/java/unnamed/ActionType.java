package unnamed;

/**
 * Kinds of the label shown under the display after a key that changes the entry.
 */
public enum ActionType {
    None(0),
    PercentageOf(5),
    PercentageAddSubtract(1),
    Reciprocal(4),
    Squared(2),
    SquareRoot(3),
    DecimalEquivalent(6),
    TaxPlus(8),
    TaxMinus(7);

    /**
     * The number the saved state stores for the label (ZalteTroModel.getReminder reads it back).
     */
    public final int code;

    ActionType(int code) {
        this.code = code;
    }
}
