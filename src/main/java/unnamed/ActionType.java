package unnamed;

/**
 * Kinds of the label shown under the display after a key that changes the entry.
 */
public enum ActionType {
    None,
    PercentageOf,
    PercentageAddSubtract,
    Reciprocal,
    Squared,
    SquareRoot,
    DecimalEquivalent,
    TaxPlus,
    TaxMinus
}
