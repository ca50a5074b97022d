package unnamed;

/**
 * The keypad of the whole part of a fraction: the ten digit keys, the decimal point, backspace and
 * the sign key, made in the theme's key images. The screen builder lays the keys out in rows.
 */
public class WholeNumberKeypad {
    public final ImageElement[] keys = new ImageElement[10];
    public final ImageElement decimalKey;
    public final ImageElement backspaceKey;
    public final ImageElement invertKey;

    public WholeNumberKeypad(LayoutBuilder builder) {
        for (int digit = 0; digit < 10; digit++) {
            this.keys[digit] = new ImageElement(builder.createImage(Images.digit(digit), ScaleMode.FitCenter), "WholeNumber" + digit);
        }
        this.decimalKey = new ImageElement(builder.createImage(Images.DECIMAL_KEY, ScaleMode.FitCenter), "WholeNumberDecimalPoint");
        this.backspaceKey = new ImageElement(builder.createImage(Images.DELETE_KEY, ScaleMode.FitCenter), "WholeNumberBackspace");
        this.invertKey = new ImageElement(builder.createImage(Images.INVERT_KEY, ScaleMode.FitCenter), "WholeNumberInvert");
    }

    public final ImageElement key(int digit) {
        return this.keys[digit];
    }
}
