/*
 * Builds the plus key's image. On attach, it hooks the delegate's title binding into the image
 * view's pre-layout step.
 */
package unnamed;

/**
 * The plus key of the alternate layout.
 */
public class PlusButton extends ContentLayout {
    public PlusButton(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.PLUS_KEY, ScaleMode.FitCenter), "Plus"));
    }

    /**
     * The casts require a ScaledImageView and an ActivityWrapper.
     */
    @Override
    public void attachView(LayoutContext context, ViewHolder<?> keys) {
        ((ScaledImageView) this.layout.getView()).addPreLayoutHandler(context, ((ActivityWrapper) keys).delegate.titleBinding());
    }
}
