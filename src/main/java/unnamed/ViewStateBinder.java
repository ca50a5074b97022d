package unnamed;

public class ViewStateBinder extends ViewBinderBase {
    public final ModuleY module;

    public ViewStateBinder(LayoutBuilder layoutBuilder, ModuleY module) {
        super(layoutBuilder);
        this.module = module;
        // Visibility is fixed once here. A module of kind NONE hides the view; later changes to
        // the module do not.
        this.view.setVisibility(module.getKind() != ModuleY.Kind.NONE ? Visibility.VISIBLE : Visibility.GONE);
    }

    @Override
    public final void bind(ViewHolder holder) {
        CalculatorViewHolder calculatorViewHolder = (CalculatorViewHolder) holder;
        // The event is logged before the click is performed.
        calculatorViewHolder.analytics.logEvent(AnalyticsEvents.mainPhotocalcClick);
        calculatorViewHolder.button.click();
    }
}
