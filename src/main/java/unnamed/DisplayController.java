package unnamed;

/**
 * The side button of the alternate layout's display, and the display content it goes with.
 */
public class DisplayController {
    public final ImageElement sideButton;
    public SceneItem contentLayout;

    public DisplayController(LayoutBuilder builder) {
        this.sideButton = new ImageElement(builder.createImage(Images.DISPLAY_SIDE_BUTTON, ScaleMode.FitCenter), "DisplaySideButton");
    }
}
