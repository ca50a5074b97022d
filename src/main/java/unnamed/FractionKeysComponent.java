package unnamed;

/**
 * The strip above the numerator keypad; it is hidden with the memory keys.
 */
public class FractionKeysComponent extends ContentLayout {
    public FractionKeysComponent(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.FRACTION_KEYS, ScaleMode.FitCenter), "FractionKeys"));
    }
}
