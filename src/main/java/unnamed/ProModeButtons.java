package unnamed;

/**
 * The row of pro-mode buttons at the top left of the alternate layout in pro mode; it starts
 * invisible.
 */
public class ProModeButtons {
    public final ImageElement buttonRow;

    public ProModeButtons(LayoutBuilder builder) {
        this.buttonRow = new ImageElement(builder.createImage(Images.PRO_MODE_BUTTONS, ScaleMode.FitCenter), "ProModeButtons");
    }
}
