/*
 * Shows the list of calculations with a grand total below it. attachView registers listeners on
 * the calculations list, the grand total and the enabled flag. Each change snapshots all three
 * into a DisplayState and passes it to the subscription, whose consumer applies the state to the
 * layout. The layout is shown only when enabled and there is at least one entry. Otherwise it is
 * hidden and cleared, and invalidated only if that changed something.
 */
package unnamed;

import java.util.function.Consumer;

public class GrandTotalDisplay implements LayoutHost {

  public final CalculationsDisplayLayout layout;
  public final IdleValueUpdater<DisplayState> subscription;

  public GrandTotalDisplay(LayoutBuilder layoutBuilder, LayoutFactory layoutFactory, ValueUpdaterFactory subscriptionFactory) {
    this.layout = new CalculationsDisplayLayout(layoutBuilder, layoutFactory, TextFontSpecs.previousCalculationText, ThemeColors.PREVIOUS_CALCULATION_TEXT,
            "GrandTotalCalculationsDisplayLayout");
    // Shows the entries and the grand total while enabled; otherwise hides and clears the layout
    final class CalculationsListener implements Consumer {
      @Override
      public final void accept(Object o) {
        DisplayState state = (DisplayState) o;
        CalculationsDisplayLayout layout = GrandTotalDisplay.this.layout;
        // Both conditions must hold for the layout to show. If either fails, control falls through
        // to the hide path below.
        if (state.enabled) {
          DisplaySnapshot[] entries = state.entries;
          if (entries.length > 0) {
            DisplaySnapshot grandTotal = state.grandTotal;
            DisplayView totalDisplay = layout.totalDisplay;
            layout.root.setVisibility(Visibility.VISIBLE);
            layout.entriesView.setEntries(entries);
            boolean empty = grandTotal.isEmpty();
            EqualsView equalsView = layout.equalsView;
            // An empty grand total also blanks the equals sign.
            if (empty) {
              equalsView.setText("");
              totalDisplay.clear();
            } else {
              equalsView.setText("=");
              totalDisplay.display(grandTotal);
            }
            layout.invalidate();
            return;
          }
        }
        layout.root.setVisibility(Visibility.GONE);
        // The entries host content must be an EntriesPanel for this cast to succeed.
        EntriesPanel panel = (EntriesPanel) layout.entriesView.host.content;
        boolean cleared;
        if (panel.items.size() == 0) {
          cleared = false;
        } else {
          panel.container.removeAll();
          panel.items.clear();
          cleared = true;
        }
        // The non-short-circuit | runs every clear, even after an earlier one has already reported
        // a change.
        if (cleared | layout.equalsView.setText("") | layout.totalDisplay.clear()) {
          layout.invalidate();
        }
      }
    }
    subscription = subscriptionFactory.create(new CalculationsListener());
  }

  @Override
  public final void attachView(final LayoutContext layout, final ViewHolder<?> viewHolder) {
    final CalculatorViewHolder calculatorViewHolder = (CalculatorViewHolder)viewHolder;
    final ObservableList list = calculatorViewHolder.contract.getCalculations();
    final class StateListener implements ResultCallback {
      @Override
      public final void onResult(PairEvent event) {
        // Each listener reads current values from the contract instead of the event, so any single
        // change resends the full state.
        DisplayState state = new DisplayState();
        state.entries = (DisplaySnapshot[]) calculatorViewHolder.contract.getCalculations().items.toArray(new DisplaySnapshot[0]);
        state.grandTotal = (DisplaySnapshot) calculatorViewHolder.contract.getGrandTotal().getValue();
        state.enabled = (Boolean) calculatorViewHolder.contract.getGrandTotalEnabled().getValue();

        subscription.scheduleUpdate(state);
      }
    }
    final StateListener listener = new StateListener();
    // A separate StateListener instance is created for the list and for each of the two values.
    list.changed.listeners.add(listener);

    calculatorViewHolder.contract.getGrandTotal().addListener(new StateListener());
    calculatorViewHolder.contract.getGrandTotalEnabled().addListener(new StateListener());
  }


  @Override
  public final SceneItem getLayout() {
    return this.layout;
  }

  /**
   * A snapshot of what to show, built fresh for each change.
   */
  public static final class DisplayState
  {
    public DisplaySnapshot[] entries;
    public DisplaySnapshot grandTotal;
    public boolean enabled;
  }
}
