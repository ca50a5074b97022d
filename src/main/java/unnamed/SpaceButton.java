package unnamed;

/**
 * The space key of the alternate layout.
 */
public class SpaceButton extends ContentLayout {
    public SpaceButton(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.SPACE_KEY, ScaleMode.FitCenter), "Space"));
    }
}
