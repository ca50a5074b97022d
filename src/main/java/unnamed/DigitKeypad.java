package unnamed;

import android.view.View;

/**
 * A keypad of the ten digit keys and a delete key, made in the theme's key images; the screen
 * builder lays the keys out in rows. Its keys type into one entry field of the fraction keys.
 */
public abstract class DigitKeypad implements LayoutHost {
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

    /**
     * The entry field this keypad types into.
     */
    public abstract EntryField getField(PrecisionSettingsNavigation keys);

    /**
     * A digit key passes its digit to the field; the delete key removes the field's last digit, and
     * a long press on it clears the entry (the fraction keys' backspace long press).
     */
    @Override
    public void attachView(LayoutContext context, ViewHolder<?> keys) {
        PrecisionSettingsNavigation fractionKeys = (PrecisionSettingsNavigation) keys;
        EntryField field = getField(fractionKeys);
        for (int digit = 0; digit < 10; digit++) {
            Integer value = digit;
            ((ScaledImageView) this.digitKeys[digit].getView()).addPreLayoutHandler(context, pressed -> field.digit.accept(value));
        }
        ((ScaledImageView) this.deleteKey.getView()).addPreLayoutHandler(context, field.backspace::accept);
        ((View) ((ScaledImageView) this.deleteKey.getView()).view.getView()).setOnLongClickListener(pressed -> {
            fractionKeys.getDigitState().run();
            return true;
        });
    }

    /**
     * The screen builder lays out the keys one by one; the keypad has no layout of its own.
     */
    @Override
    public final SceneItem getLayout() {
        return null;
    }
}
