package unnamed;

/**
 * One row showing a calculation on one line, in the steps' font: an entry's calculation, or the
 * calculation it is given.
 */
public class SnapshotRow extends LayoutRowBase {
    public final DisplayView display;

    public SnapshotRow(TransitionItem layoutParent, LayoutBuilder builder, LayoutFactory measurer, float width, float height) {
        this.display = new DisplayView(builder, TextFontSpecs.stepsFractionText, ThemeColors.CURRENT_CALCULATION_TEXT, true);
        LinearLayoutContainer content = new LinearLayoutContainer(layoutParent, "StepsSnapshot");
        // As the steps' rows (StepsPanel): the row, in a view of its own, stands right and scrolls
        // to its end in the factory's right-aligned view.
        Tracker row = this.display.createLayout(measurer, true, "StepsSnapshotRow");
        row.scale(100, 100);
        content.add(measurer.createView(row).scale(100, 100));
        this.contentView = content;
        content.setView(null);
        this.contentView.setTransform(new Dimensions(width, height));
        updateLayout();
    }

    @Override
    public final boolean applyState(HistoryEntry entry) {
        return show(entry.getSettings());
    }

    public final boolean show(DisplaySnapshot calculation) {
        boolean changes = this.display.display(calculation);
        // A zero result is an empty fraction: it shows the placeholder digit, as the main display does.
        if (calculation.isEmpty()) {
            changes |= CalculationDisplay.show(this.display.right, DisplayContent.shown(calculation.getRight()));
        }
        if (changes) {
            updateLayout();
        }
        return changes;
    }
}
