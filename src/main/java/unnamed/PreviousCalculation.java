package unnamed;

/**
 * The previous-calculation line of the display: the last calculation the view model put in the
 * history, as "expression = result", while it has one (a second C, or a grand total, drops it).
 */
public class PreviousCalculation implements LayoutHost {
    public final PreviousCalculationLayout line;

    public PreviousCalculation(LayoutBuilder builder, LayoutFactory factory) {
        this.line = new PreviousCalculationLayout(builder, factory, TextFontSpecs.previousCalculationText,
                ThemeColors.PREVIOUS_CALCULATION_TEXT, ThemeColors.PREVIOUS_CALCULATION_TEXT, "PreviousCalculation");
    }

    @Override
    public final void attachView(LayoutContext context, ViewHolder<?> viewHolder) {
        // viewHolder must be an ItemList; the line follows its view model's last history item.
        CalculatorViewModelContract model = ((ItemList) viewHolder).source;
        show(model);
        model.getLastHistoryItem().addListener(event -> show(model));
        model.getHistoryAvailable().addListener(event -> show(model));
    }

    public final void show(CalculatorViewModelContract model) {
        HistoryEntry entry = model.getLastHistoryItem().value;
        boolean shown = entry != null && model.getHistoryAvailable().getValue();
        this.line.setVisibility(shown ? Visibility.VISIBLE : Visibility.INVISIBLE);
        if (shown) {
            this.line.isSupported(entry);
        }
    }

    @Override
    public final SceneItem getLayout() {
        return this.line;
    }
}
