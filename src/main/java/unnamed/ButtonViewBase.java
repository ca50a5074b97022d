package unnamed;

public abstract class ButtonViewBase implements LayoutHost {
    public final Widget widget;
    public final ButtonSceneItem buttonLayout;

    public ButtonViewBase(LayoutBuilder context, SourcePair source, ButtonStyle style) {
        // Defaults to ButtonStyle.Normal and Defaults.create() when they are not given.
        this(context, source, style, Defaults.create());
    }

    public ButtonViewBase(LayoutBuilder context, SourcePair source) {
        this(context, source, ButtonStyle.Normal);
    }

    public ButtonViewBase(LayoutBuilder context, SourcePair source, ButtonStyle style, ViewOptions defaults) {

        this.widget = context.build(source, style, defaults);
        // The layout name is built from the source name joined with " Button".
        this.buttonLayout = new ButtonSceneItem(widget, LocalizedStrings.concat(source.name, " Button"));
        this.buttonLayout.scale(100, 100);
    }

    @Override
    public void attachView(LayoutContext element, ViewHolder<?> model) {
        // The model must be a ButtonModel and the widget a ScaledImageView, or these casts throw.
        ButtonModel buttonModel = (ButtonModel) model;
        ((ScaledImageView)this.widget).addPreLayoutHandler(element, buttonModel.content);
    }

    @Override
    public final SceneItem getLayout() {
        return this.buttonLayout;
    }
}
