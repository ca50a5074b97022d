package unnamed;

/**
 * The operation key of the alternate layout's first operation column: ×.
 */
public class OperationButton extends ContentLayout {
    public OperationButton(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.OPERATION_KEY, ScaleMode.FitCenter), "Operation"));
    }

    @Override
    public void attachView(LayoutContext context, ViewHolder<?> keys) {
        ((ScaledImageView) this.layout.getView()).addPreLayoutHandler(context, ((ActivityWrapper) keys).delegate.hintBinding());
    }
}
