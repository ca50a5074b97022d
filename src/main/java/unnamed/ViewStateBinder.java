package unnamed;

public class ViewStateBinder extends PhotoCalcButton {
    public final ModuleW module;

    public ViewStateBinder(LayoutBuilder layoutBuilder, ModuleW module) {
        super(layoutBuilder);
        this.module = module;
        // Visibility is fixed once here. A module of mode NONE hides the view; later changes to
        // the module do not.
        this.layout.setVisibility(module.getMode() != ModuleW.Mode.NONE ? Visibility.VISIBLE : Visibility.GONE);
    }

    /** A press of the button runs bind with the button's presenter. */
    @Override
    public void attachView(LayoutContext context, ViewHolder<?> holder) {
        ((ScaledImageView) this.layout.getView()).addPreLayoutHandler(context, value -> bind(holder));
    }

    public final void bind(ViewHolder holder) {
        DefaultViewStateBinder calculatorViewHolder = (DefaultViewStateBinder) holder;
        // The event is logged before the click is performed.
        calculatorViewHolder.analytics.logEvent(AnalyticsEvents.mainPhotocalcClick);
        calculatorViewHolder.button.click();
    }
}
