package unnamed;

/**
 * The memory recall key of the memory-button column. The column passes true; the flag picks nothing
 * known, so the four column keys are drawn alike.
 */
public class SecondButtonView extends ContentLayout {
    public SecondButtonView(LayoutBuilder builder, boolean inColumn) {
        super(new ImageElement(builder.createImage(Images.MEMORY_RECALL_KEY, ScaleMode.FitCenter), "SecondButton"));
    }

    @Override
    public void attachView(LayoutContext context, ViewHolder<?> keys) {
        ((ScaledImageView) this.layout.getView()).addPreLayoutHandler(context, ((ActivityWrapper) keys).delegate.getMemoryRecall());
    }
}
