/*
 * Builds the equals key from its theme image; once attached, each press runs the equals task of
 * the keys, which must be a PrecisionSettingsNavigation.
 */
package unnamed;

/**
 * The equals key of the alternate layout.
 */
public class EqualsButton extends ContentLayout {
    public EqualsButton(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.EQUALS_KEY, ScaleMode.FitCenter), "Equals"));
    }

    @Override
    public void attachView(LayoutContext context, ViewHolder<?> keys) {
        ((ScaledImageView) this.layout.getView()).addPreLayoutHandler(context, pressed -> ((PrecisionSettingsNavigation) keys).getEqualsState().run());
    }
}
