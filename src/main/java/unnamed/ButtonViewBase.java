/*
 * Base for image buttons. Each constructor builds an image widget through the given LayoutBuilder
 * and wraps it in an ImageElement named after the source with " Button" appended. That element is
 * returned as the layout. attachView later passes the widget the model's content as a pre-layout
 * handler.
 */
package unnamed;

public abstract class ButtonViewBase implements LayoutHost {
    public final TransitionItem widget;
    public final ImageElement buttonLayout;

    public ButtonViewBase(LayoutBuilder context, SourcePair source, ImageQuality style) {
        // Defaults to ImageQuality.Normal and ScaleMode.FitCenter when they are not given.
        this(context, source, style, ScaleMode.FitCenter);
    }

    public ButtonViewBase(LayoutBuilder context, SourcePair source) {
        this(context, source, ImageQuality.Normal);
    }

    /**
     * The shorter constructors end here, and the widget is created before the ImageElement so the
     * element has something to wrap.
     */
    public ButtonViewBase(LayoutBuilder context, SourcePair source, ImageQuality style, ScaleMode defaults) {

        this.widget = context.createImage(source, defaults, style);
        this.buttonLayout = new ImageElement(widget, source.name + " Button");
        this.buttonLayout.scale(100, 100);
    }

    @Override
    public void attachView(LayoutContext element, ViewHolder<?> model) {
        // The model must be a ButtonModel and the widget a ScaledImageView, or these casts throw
        // ClassCastException.
        ButtonModel buttonModel = (ButtonModel) model;
        ((ScaledImageView)this.widget).addPreLayoutHandler(element, buttonModel.content);
    }

    @Override
    public final SceneItem getLayout() {
        return this.buttonLayout;
    }
}
