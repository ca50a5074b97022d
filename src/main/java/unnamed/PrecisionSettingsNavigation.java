package unnamed;

/**
 * The fraction keys: the three keypads (primary whole, secondary denominator, tertiary numerator)
 * and the commands of the other keys: clear (C), fraction (fraction bar), decimal (point), equals
 * (=), memory (MR), sign (±), digit (backspace long press: clears all), numerator input (C), and
 * the three field states (a tap on a field shows the entry again).
 */
public interface PrecisionSettingsNavigation extends ViewHolder<Object> {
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
