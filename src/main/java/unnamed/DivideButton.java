package unnamed;

/**
 * The divide key of the default layout's operation row.
 */
public class DivideButton extends ContentLayout {
    public DivideButton(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.DIVIDE_KEY, ScaleMode.FitCenter), "Divide"));
    }
}
