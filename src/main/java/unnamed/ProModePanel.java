package unnamed;

/**
 * The pro-mode panel at the bottom left in pro mode.
 */
public class ProModePanel extends ContentLayout {
    public ProModePanel(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.PRO_MODE_PANEL, ScaleMode.FitCenter), "ProModePanel"));
    }
}
