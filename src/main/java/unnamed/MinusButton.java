/*
 * Builds the alternate layout's minus key as a fit-centred image and binds its view on attach.
 */
package unnamed;

/**
 * The minus key of the alternate layout.
 */
public class MinusButton extends ContentLayout {
    public MinusButton(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.MINUS_KEY, ScaleMode.FitCenter), "Minus"));
    }

    /**
     * The casts throw unless the presenter is an ActivityWrapper; the key then runs the delegate's
     * valueBinding.
     */
    @Override
    public void attachView(LayoutContext context, ViewHolder<?> keys) {
        ((ScaledImageView) this.layout.getView()).addPreLayoutHandler(context, ((ActivityWrapper) keys).delegate.valueBinding());
    }
}
