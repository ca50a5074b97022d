package unnamed;

/**
 * The steps list's rows: one StepsPanel per step, and the result they end in.
 */
public class StepCellFactory implements CellFactory<DisplaySnapshot> {
    public final LayoutBuilder builder;
    public final LayoutFactory measurer;
    public final FeatureFlags proFeatureFlags;
    public final float width;
    public final float height;
    public DisplaySnapshot snapshot;

    public StepCellFactory(LayoutBuilder builder, LayoutFactory measurer, FeatureFlags proFeatureFlags, float width, float height) {
        this.builder = builder;
        this.measurer = measurer;
        this.proFeatureFlags = proFeatureFlags;
        this.width = width;
        this.height = height;
    }

    @Override
    public final LayoutRowBase create(TransitionItem parent) {
        return new StepsPanel(parent, this.builder, this.measurer, this.proFeatureFlags, this.width, this.height);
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
