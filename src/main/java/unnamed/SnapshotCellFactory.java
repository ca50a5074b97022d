/*
 * Builds the steps list's header rows as SnapshotRow instances, each with the same fixed width and
 * height. create gives an empty row. createSnapshot gives a row already showing the snapshot last
 * passed to setSnapshot, so setSnapshot has to come first for that row to show a calculation.
 */
package unnamed;

/**
 * The steps list's header: the calculation the steps are of.
 */
public class SnapshotCellFactory implements CellFactory<DisplaySnapshot> {
    public final LayoutBuilder builder;
    public final LayoutFactory measurer;
    public final float width;
    public final float height;
    /**
     * Holds the value from the latest setSnapshot call; each createSnapshot call reads it as it
     * stands.
     */
    public DisplaySnapshot snapshot;

    public SnapshotCellFactory(LayoutBuilder builder, LayoutFactory measurer, float width, float height) {
        this.builder = builder;
        this.measurer = measurer;
        this.width = width;
        this.height = height;
    }

    @Override
    public LayoutRowBase create(TransitionItem parent) {
        return new SnapshotRow(parent, this.builder, this.measurer, this.width, this.height);
    }

    @Override
    public final LayoutRowBase createSnapshot(TransitionItem parent) {
        SnapshotRow row = new SnapshotRow(parent, this.builder, this.measurer, this.width, this.height);
        row.show(this.snapshot);
        return row;
    }

    @Override
    public final void setSnapshot(DisplaySnapshot snapshot) {
        this.snapshot = snapshot;
    }
}
