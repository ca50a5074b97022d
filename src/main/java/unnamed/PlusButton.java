package unnamed;

/**
 * The plus key of the alternate layout.
 */
public class PlusButton extends ContentLayout {
    public PlusButton(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.PLUS_KEY, ScaleMode.FitCenter), "Plus"));
    }
}
