package unnamed;

public class PreviousCalculationLayout extends BaseSupportFilter {

  public final DisplayView previousDisplay;
  public final EqualsView equalsLabel;
  public final DisplayView currentDisplay;

  public PreviousCalculationLayout(LayoutBuilder layoutBuilder, LayoutFactory layoutFactory,
                                   FontSpec fontSpec, ColorSpec colorSpec1, ColorSpec colorSpec2, String name) {
    super(name);

    previousDisplay = new DisplayView(layoutBuilder, fontSpec, colorSpec2, true);
    equalsLabel = layoutBuilder.createTextView(fontSpec, colorSpec2, "Previous Equals");
    currentDisplay = new DisplayView(layoutBuilder, fontSpec, colorSpec1, true);

    Tracker tracker = new Tracker(layoutBuilder.createLayoutSpec(), name);

    DisplayLayout previousDisplayLayout = previousDisplay.createLayout(layoutFactory, true, "PreviousCalculationDisplay");
    previousDisplayLayout.measure(100, 100);
    tracker.addChild(previousDisplayLayout);

    ((TextLabelView) equalsLabel).measure(100, 80);
    // Wrappers apply inside out: padding 6, then margin 15, then offset 5.
    tracker.addChild(LayoutOffsets.offset(LayoutOffsets.margin(LayoutOffsets.padding(equalsLabel, 6f), 15f), 5f));

    DisplayLayout currentDisplayLayout = currentDisplay.createLayout(layoutFactory, true, "CurrentCalculationDisplay");
    currentDisplayLayout.measure(100, 100);
    tracker.addChild(currentDisplayLayout);

    tracker.measure(100, 100);

    ExactLayoutBase wrapper = new ExactLayoutBase(layoutBuilder.createExactLayoutSpec(false), "HistoryFractionInlineCalculationDisplayLayout");
    // The offset of 7 is paired with a margin of -7 around the whole stack.
    wrapper.addChild(LayoutOffsets.margin(LayoutOffsets.offset(tracker, 7f), -7f));
    wrapper.measure(100, 100);

    this.root = layoutFactory.create(wrapper);

  }

  public final boolean isSupported(HistoryEntry historyEntry) {
    // The current display shows the entry's result alone, with an empty operand and no operation.
    boolean currentChanged = this.currentDisplay.display(new CalculatorDisplay(RealOperand.EMPTY, Operation.None, historyEntry.getValue()));
    boolean previousChanged = this.previousDisplay.display(historyEntry.getSettings());
    boolean labelChanged = this.equalsLabel.setText("=");
    // Single | makes all three updates run; the root is redrawn only when at least one reported a
    // change.
    boolean changed = currentChanged | previousChanged | labelChanged;
    if (changed) {
      this.root.invalidate();
    }
    return changed;
  }
}
