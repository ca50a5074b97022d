package unnamed;

/**
 * The pro label at the top right of the default layout in pro mode; otherwise shown with the pro
 * keys.
 */
public class ProLabelComponent extends ContentLayout implements TopDrawerItem {
    public ProLabelComponent(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.PRO_LABEL, ScaleMode.FitCenter), "ProLabel"));
    }
}
