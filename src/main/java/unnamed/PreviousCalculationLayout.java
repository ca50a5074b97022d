/*
 * Shows a history entry as a previous calculation, an equals sign and the resulting value. The
 * constructor builds the three views and adds them in order to a Tracker with spacing. It wraps
 * that Tracker in an ExactLayoutBase and creates the root view from it. isSupported then fills the
 * views from a HistoryEntry and resets the root when any text changed.
 */
package unnamed;

public class PreviousCalculationLayout extends BaseSupportFilter {

  public final DisplayView previousDisplay;
  public final TextLabelView equalsLabel;
  public final DisplayView currentDisplay;

  public PreviousCalculationLayout(LayoutBuilder layoutBuilder, LayoutFactory layoutFactory,
                                   FontSpec fontSpec, ThemeColorKey colorSpec1, ThemeColorKey colorSpec2, String name) {
    super(name);

    // The previous display and the equals sign use colorSpec2, while the current display uses
    // colorSpec1.
    previousDisplay = new DisplayView(layoutBuilder, fontSpec, colorSpec2, true);
    equalsLabel = layoutBuilder.createTextView(fontSpec, colorSpec2, "Previous Equals");
    currentDisplay = new DisplayView(layoutBuilder, fontSpec, colorSpec1, true);

    Tracker tracker = new Tracker(layoutBuilder.createLayout(false), name);

    Tracker previousDisplayLayout = previousDisplay.createLayout(layoutFactory, true, "PreviousCalculationDisplay");
    previousDisplayLayout.scale(100, 100);
    tracker.add(previousDisplayLayout);

    equalsLabel.scale(100, 80);
    // Gaps apply inside out: 6 before, then 15 after, then 5 above.
    tracker.add(Spacing.spaceAbove(Spacing.spaceAfter(Spacing.spaceBefore(equalsLabel, 6f), 15f), 5f));

    Tracker currentDisplayLayout = currentDisplay.createLayout(layoutFactory, true, "CurrentCalculationDisplay");
    currentDisplayLayout.scale(100, 100);
    tracker.add(currentDisplayLayout);

    tracker.scale(100, 100);

    ExactLayoutBase wrapper = new ExactLayoutBase(layoutBuilder.createLayout(false), "HistoryFractionInlineCalculationDisplayLayout");
    // The stack is moved down 7 and given a gap of -7 after it.
    wrapper.add(Spacing.spaceAfter(Spacing.spaceAbove(tracker, 7f), -7f));
    wrapper.scale(100, 100);

    this.root = layoutFactory.createView(wrapper);

  }

  public final boolean isSupported(HistoryEntry historyEntry) {
    // The entry's value is shown alone, with an empty operand and no operation.
    boolean currentChanged = this.currentDisplay.display(new CalculatorDisplay(RealOperand.EMPTY, Operation.None, historyEntry.getValue()));
    boolean previousChanged = this.previousDisplay.display(historyEntry.getSettings());
    boolean labelChanged = this.equalsLabel.setText("=");
    // The non-short-circuit | means all three views are updated before the change check.
    boolean changed = currentChanged | previousChanged | labelChanged;
    if (changed) {
      // The root is reset only when some view actually changed.
      this.root.reset();
    }
    return changed;
  }
}
