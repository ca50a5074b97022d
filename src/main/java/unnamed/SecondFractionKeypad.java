package unnamed;

/**
 * The digit keypad right of the fraction bar in the alternate layout.
 */
public class SecondFractionKeypad extends DigitKeypad {
    public SecondFractionKeypad(LayoutBuilder builder) {
        super(builder, "SecondFraction");
    }

    @Override
    public final EntryField getField(PrecisionSettingsNavigation keys) {
        return keys.getSecondaryTab();
    }
}
