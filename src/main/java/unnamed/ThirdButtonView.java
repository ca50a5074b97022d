package unnamed;

/**
 * The memory add key of the memory-button column. The column passes true; the flag picks nothing
 * known, so the four column keys are drawn alike.
 */
public class ThirdButtonView extends ContentLayout {
    public ThirdButtonView(LayoutBuilder builder, boolean inColumn) {
        super(new ImageElement(builder.createImage(Images.MEMORY_PLUS_KEY, ScaleMode.FitCenter), "ThirdButton"));
    }

    @Override
    public void attachView(LayoutContext context, ViewHolder<?> keys) {
        ((ScaledImageView) this.layout.getView()).addPreLayoutHandler(context, ((ActivityWrapper) keys).delegate.getMemoryPlus());
    }
}
