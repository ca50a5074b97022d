package unnamed;

/**
 * The fraction keys: the three keypads (whole, denominator, numerator) and the commands of the
 * other keys.
 */
public interface PrecisionSettingsNavigation {
    EntryField getPrimaryTab();

    EntryField getSecondaryTab();

    EntryField getTertiaryTab();

    CommandState getDenominatorFieldState();

    CommandState getDecimalState();

    CommandState getWholeFieldState();

    CommandState getMemoryState();

    CommandState getClearState();

    CommandState getNumeratorFieldState();

    CommandState getNumeratorInputState();

    CommandState getEqualsState();

    CommandState getFractionState();

    CommandState getDigitState();

    CommandState getSignState();
}
