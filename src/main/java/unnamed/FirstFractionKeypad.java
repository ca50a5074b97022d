package unnamed;

/**
 * The digit keypad left of the fraction bar in the alternate layout.
 */
public class FirstFractionKeypad extends DigitKeypad {
    public FirstFractionKeypad(LayoutBuilder builder) {
        super(builder, "FirstFraction");
    }

    @Override
    public final EntryField getField(PrecisionSettingsNavigation keys) {
        return keys.getTertiaryTab();
    }
}
