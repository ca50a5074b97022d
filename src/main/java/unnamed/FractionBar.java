package unnamed;

/**
 * The fraction bar between the two fraction keypads of the alternate layout.
 */
public class FractionBar extends ContentLayout {
    public FractionBar(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.FRACTION_BAR, ScaleMode.FitCenter), "FractionBar"));
    }
}
