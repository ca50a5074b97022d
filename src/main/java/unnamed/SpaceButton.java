/*
 * Builds a key that shows the space-key image fitted to its centre. When attached, it hooks a
 * pre-layout handler to the footer binding of the activity wrapper passed as keys.
 */
package unnamed;

/**
 * The space key of the alternate layout: ÷.
 */
public class SpaceButton extends ContentLayout {
    public SpaceButton(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.SPACE_KEY, ScaleMode.FitCenter), "Space"));
    }

    @Override
    public void attachView(LayoutContext context, ViewHolder<?> keys) {
        ((ScaledImageView) this.layout.getView()).addPreLayoutHandler(context, ((ActivityWrapper) keys).delegate.footerBinding());
    }
}
