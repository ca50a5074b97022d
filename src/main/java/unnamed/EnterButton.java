package unnamed;

/**
 * The enter key of the alternate layout, two keys high: %.
 */
public class EnterButton extends ContentLayout {
    public EnterButton(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.ENTER_KEY, ScaleMode.FitCenter), "Enter"));
    }

    @Override
    public void attachView(LayoutContext context, ViewHolder<?> keys) {
        ((ScaledImageView) this.layout.getView()).addPreLayoutHandler(context, ((ActivityWrapper) keys).delegate.statusBinding());
    }
}
