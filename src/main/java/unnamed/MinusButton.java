package unnamed;

/**
 * The minus key of the alternate layout.
 */
public class MinusButton extends ContentLayout {
    public MinusButton(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.MINUS_KEY, ScaleMode.FitCenter), "Minus"));
    }
}
