package unnamed;

/**
 * The clear key of the alternate layout.
 */
public class ClearButton extends ContentLayout {
    public ClearButton(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.CLEAR_KEY, ScaleMode.FitCenter), "Clear"));
    }
}
