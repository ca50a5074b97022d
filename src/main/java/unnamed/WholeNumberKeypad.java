package unnamed;

import android.view.View;

/**
 * The keypad of the whole part of a fraction: the digit and delete keys, the decimal point and the
 * sign key, in the theme's key images.
 */
public class WholeNumberKeypad extends DigitKeypad implements DecimalKeyComponent {
    public final ImageElement decimalKey;
    public final ImageElement invertKey;

    public WholeNumberKeypad(LayoutBuilder builder) {
        super(builder, "WholeNumber");
        this.decimalKey = new ImageElement(builder.createImage(Images.DECIMAL_KEY, ScaleMode.FitCenter), "WholeNumberDecimalPoint");
        this.invertKey = new ImageElement(builder.createImage(Images.INVERT_KEY, ScaleMode.FitCenter), "WholeNumberInvert");
    }

    @Override
    public final EntryField getField(PrecisionSettingsNavigation keys) {
        return keys.getPrimaryTab();
    }

    /**
     * Besides the digits: the decimal point of the whole field, whose word is the chosen separator,
     * and the sign key.
     */
    @Override
    public final void attachView(LayoutContext context, ViewHolder<?> keys) {
        super.attachView(context, keys);
        PrecisionSettingsNavigation fractionKeys = (PrecisionSettingsNavigation) keys;
        ((ScaledImageView) this.decimalKey.getView()).addPreLayoutHandler(context, pressed -> fractionKeys.getPrimaryTab().decimalPoint.run());
        ((ScaledImageView) this.invertKey.getView()).addPreLayoutHandler(context, pressed -> fractionKeys.getSignState().run());
        refresh();
    }

    /**
     * The decimal key carries the decimal separator the settings chose as its word.
     */
    @Override
    public final void refresh() {
        ((View) ((ScaledImageView) this.decimalKey.getView()).view.getView()).setContentDescription(String.valueOf(NumberFormats.current().getDecimalSeparator()));
    }
}
