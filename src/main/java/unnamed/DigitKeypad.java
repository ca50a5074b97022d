package unnamed;

/**
 * A keypad of the ten digit keys and backspace, made in the theme's key images; the screen builder
 * lays the keys out in rows.
 */
public class DigitKeypad {
    public final ImageElement[] keys = new ImageElement[10];
    public final ImageElement backspaceKey;

    public DigitKeypad(LayoutBuilder builder, String name) {
        for (int digit = 0; digit < 10; digit++) {
            this.keys[digit] = new ImageElement(builder.createImage(Images.digit(digit), ScaleMode.FitCenter), name + digit);
        }
        this.backspaceKey = new ImageElement(builder.createImage(Images.DELETE_KEY, ScaleMode.FitCenter), name + "Backspace");
    }

    public final ImageElement key(int digit) {
        return this.keys[digit];
    }
}
