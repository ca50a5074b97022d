package unnamed;

/**
 * The memory subtract key of the memory-button column. The column passes true; the flag picks nothing
 * known, so the four column keys are drawn alike.
 */
public class FourthButtonView extends ContentLayout {
    public FourthButtonView(LayoutBuilder builder, boolean inColumn) {
        super(new ImageElement(builder.createImage(Images.MEMORY_MINUS_KEY, ScaleMode.FitCenter), "FourthButton"));
    }

    @Override
    public void attachView(LayoutContext context, ViewHolder<?> keys) {
        ((ScaledImageView) this.layout.getView()).addPreLayoutHandler(context, ((ActivityWrapper) keys).delegate.getMemoryMinus());
    }
}
