/*
 * Builds a calculation reminder from a CalculationDisplay, whose operation, expression, total,
 * delimiter and equals views are shared with a PairedRingsNode named "Calculation Reminder". Once
 * attached, it listens to the view holder's pending action and passes each result to an
 * IdleValueUpdater instead of drawing it directly. The anchored layout is made on first request
 * and kept, and showReminder resets it only when it exists and the display reports a change.
 */
package unnamed;

public abstract class CalculationReminderBase implements LayoutHost {

    public final CalculationDisplay calculator;
    public final PairedRingsNode reminder;
    public AnchoredLayout layout;
    public final IdleValueUpdater<Store> reminderState;

    public CalculationReminderBase(
            final LayoutBuilder pool,
            final LayoutFactory rendererCache,
            final Navigator navigator,
            final UpdaterFactory reminderStateFactory,
            final ThemeColorKey initializer) {
        this.calculator = new CalculationDisplay(pool, navigator, initializer);
        ExponentLayout totalDelimiter = this.calculator.totalDelimiter;
        TextLabelView equals = this.calculator.equalsSign;
        TextLabelView operation = this.calculator.operation;
        ExponentLayout expression = this.calculator.expression;
        TextLabelView totalValue = this.calculator.totalValue;
        this.reminder = new PairedRingsNode(
                rendererCache, operation, expression, totalValue, totalDelimiter, equals, "Calculation Reminder", true);
        // The updater is built once per instance from a supplier over this object with selector 0.
        this.reminderState = reminderStateFactory.create(new SwitchedSupplier(this, 0));
    }

    @Override
    public final void attachView(LayoutContext layoutContext, ViewHolder<?> viewHolder) {
        ItemList calculator = (ItemList) viewHolder;
        // The holder is cast to ItemList, so any other ViewHolder type fails with
        // ClassCastException.
        calculator.source.getPendingAction().addListener(new ReminderCallback());
    }

    @Override
    public final SceneItem getLayout() {
        // Until getLayout has run, showReminder has no layout to reset and only updates the
        // display.
        if (layout == null) {
            layout = new AnchoredLayout(reminder, Alignment.TopRight);
        }
        return layout;
    }

    /**
     * Shows the pending action and lays the reminder out again when a text changed.
     */
    public final void showReminder(Store action) {
        if (this.calculator.display(action) && this.layout != null) {
            this.layout.reset();
        }
    }

    private final class ReminderCallback implements ResultCallback {
        @Override
        public final void onResult(PairEvent value) {
            // Only the pair's second element is forwarded, cast to Store; the first is ignored.
            reminderState.scheduleUpdate((Store) value.second);
        }
    }
}
