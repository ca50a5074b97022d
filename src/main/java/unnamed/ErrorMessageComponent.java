package unnamed;

/**
 * The error message laid over the default layout.
 */
public class ErrorMessageComponent extends ContentLayout {
    public ErrorMessageComponent(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.ERROR_MESSAGE, ScaleMode.FitCenter), "ErrorMessage"));
    }
}
