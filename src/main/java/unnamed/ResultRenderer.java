/*
 * Button view base whose subclasses build a Binding from the calculator. attachView takes the
 * delegate from the view helper, which must be an ActivityWrapper, and registers the resulting
 * Binding as a pre-layout handler on the widget, which must be a ScaledImageView.
 */
package unnamed;

public abstract class ResultRenderer extends ButtonViewBase {

    public ResultRenderer(LayoutBuilder builder, SourcePair sourcePair) {
        super(builder, sourcePair);
    }

    public ResultRenderer(LayoutBuilder builder, SourcePair sourcePair, ImageQuality style) {
        super(builder, sourcePair, style);
    }

    public abstract Binding createRenderer(CalculatorBindings calculator);

    @Override // unnamed.ButtonViewBase
    public void attachView(LayoutContext view, ViewHolder<?> viewHelper) {
        Binding binding = createRenderer(((ActivityWrapper) viewHelper).delegate);
        ((ScaledImageView) widget).addPreLayoutHandler(view, binding);
    }
}
