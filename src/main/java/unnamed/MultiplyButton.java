/*
 * Builds the default layout's multiply key as a fit-centred image and binds its view on attach.
 */
package unnamed;

/**
 * The multiply key of the default layout's operation row.
 */
public class MultiplyButton extends ContentLayout {
    public MultiplyButton(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.MULTIPLY_KEY, ScaleMode.FitCenter), "Multiply"));
    }

    /**
     * The presenter must be an ActivityWrapper or the cast throws; the key is hooked to its
     * delegate's hintBinding.
     */
    @Override
    public void attachView(LayoutContext context, ViewHolder<?> keys) {
        ((ScaledImageView) this.layout.getView()).addPreLayoutHandler(context, ((ActivityWrapper) keys).delegate.hintBinding());
    }
}
