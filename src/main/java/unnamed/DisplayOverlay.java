package unnamed;

/**
 * The image laid over the display background of the alternate layout.
 */
public class DisplayOverlay extends ContentLayout {
    public DisplayOverlay(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.DISPLAY_OVERLAY, ScaleMode.FitCenter), "DisplayOverlay"));
    }
}
