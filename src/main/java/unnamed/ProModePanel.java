package unnamed;

/**
 * The pro-mode panel at the bottom left in pro mode; in the alternate layout it shows while the
 * pro keys are hidden.
 */
public class ProModePanel extends ContentLayout implements ProDrawerItem {
    public ProModePanel(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.PRO_MODE_PANEL, ScaleMode.FitCenter), "ProModePanel"));
    }
}
