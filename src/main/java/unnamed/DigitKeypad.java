package unnamed;

/**
 * A keypad of the ten digit keys and a delete key, made in the theme's key images; the screen
 * builder lays the keys out in rows.
 */
public class DigitKeypad {
    public final ImageElement[] digitKeys = new ImageElement[10];
    public final ImageElement deleteKey;

    public DigitKeypad(LayoutBuilder builder, String name) {
        for (int digit = 0; digit < 10; digit++) {
            this.digitKeys[digit] = new ImageElement(builder.createImage(Images.digit(digit), ScaleMode.FitCenter), name + digit);
        }
        this.deleteKey = new ImageElement(builder.createImage(Images.DELETE_KEY, ScaleMode.FitCenter), name + "Delete");
    }

    public final ImageElement digitKey(int digit) {
        return this.digitKeys[digit];
    }
}
