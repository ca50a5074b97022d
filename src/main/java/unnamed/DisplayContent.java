package unnamed;

/**
 * The content image of the alternate layout's display.
 */
public class DisplayContent extends ContentLayout {
    public DisplayContent(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.DISPLAY_CONTENT, ScaleMode.FitCenter), "DisplayContent"));
    }
}
