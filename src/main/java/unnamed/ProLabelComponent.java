package unnamed;

/**
 * The pro label at the top right of the default layout in pro mode.
 */
public class ProLabelComponent extends ContentLayout {
    public ProLabelComponent(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.PRO_LABEL, ScaleMode.FitCenter), "ProLabel"));
    }
}
