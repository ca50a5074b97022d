/*
 * Shows the clear-key image fitted to its centre, and attachView makes each handler call run the
 * clear command of the keys holder.
 */
package unnamed;

/**
 * The clear key of the alternate layout.
 */
public class ClearButton extends ContentLayout {
    public ClearButton(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.CLEAR_KEY, ScaleMode.FitCenter), "Clear"));
    }

    /**
     * keys must be a PrecisionSettingsNavigation, or the cast fails each time the handler runs.
     */
    @Override
    public void attachView(LayoutContext context, ViewHolder<?> keys) {
        ((ScaledImageView) this.layout.getView()).addPreLayoutHandler(context, pressed -> ((PrecisionSettingsNavigation) keys).getClearState().run());
    }
}
