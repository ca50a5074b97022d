package unnamed;

/**
 * The steps list's rows: one StepsPanel per step, and the result they end in (a SnapshotCellFactory's
 * row).
 */
public class StepCellFactory extends SnapshotCellFactory {
    public final FeatureFlags proFeatureFlags;

    public StepCellFactory(LayoutBuilder builder, LayoutFactory measurer, FeatureFlags proFeatureFlags, float width, float height) {
        super(builder, measurer, width, height);
        this.proFeatureFlags = proFeatureFlags;
    }

    @Override
    public final LayoutRowBase create(TransitionItem parent) {
        return new StepsPanel(parent, this.builder, this.measurer, this.proFeatureFlags, this.width, this.height);
    }
}
