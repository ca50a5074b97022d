package unnamed;

/**
 * The memory clear key of the memory-button column. The column passes true; the flag picks nothing
 * known, so the four column keys are drawn alike.
 */
public class FirstButtonView extends ContentLayout {
    public FirstButtonView(LayoutBuilder builder, boolean inColumn) {
        super(new ImageElement(builder.createImage(Images.MEMORY_CLEAR_KEY, ScaleMode.FitCenter), "FirstButton"));
    }

    @Override
    public void attachView(LayoutContext context, ViewHolder<?> keys) {
        ((ScaledImageView) this.layout.getView()).addPreLayoutHandler(context, ((ActivityWrapper) keys).delegate.getMemoryClear());
    }
}
