/*
 * Builds the divide key from its theme image; once attached, presses go to the footer binding of
 * the keys' delegate, so the keys must be an ActivityWrapper.
 */
package unnamed;

/**
 * The divide key of the default layout's operation row.
 */
public class DivideButton extends ContentLayout {
    public DivideButton(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.DIVIDE_KEY, ScaleMode.FitCenter), "Divide"));
    }

    @Override
    public void attachView(LayoutContext context, ViewHolder<?> keys) {
        ((ScaledImageView) this.layout.getView()).addPreLayoutHandler(context, ((ActivityWrapper) keys).delegate.footerBinding());
    }
}
