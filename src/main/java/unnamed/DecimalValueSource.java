package unnamed;

/**
 * A fraction operand held as whole, numerator and denominator text. A part that is too large
 * marks an error, and a numerator without a denominator (or the other way round) an incomplete
 * entry.
 */
public interface DecimalValueSource extends Collection2 {
    String getWhole();

    String getNumerator();

    String getDenominator();

    boolean isTooLarge();

    boolean hasConsistentSigns();

    @Override
    default boolean isDecimal() {
        return true;
    }

    @Override
    default boolean isMixed() {
        return true;
    }

    @Override
    default boolean isError() {
        return isTooLarge();
    }

    @Override
    default boolean isInvalid() {
        return hasConsistentSigns();
    }

    @Override
    default boolean isLocked() {
        return false;
    }

    @Override
    default boolean isResult() {
        return isSimplified();
    }
}
