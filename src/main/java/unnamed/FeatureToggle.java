/*
 * A toggle that reports itself enabled exactly when its stats source is active.
 */
package unnamed;

public class FeatureToggle extends AbstractDataSource implements Toggleable {
    public FeatureToggle(StatsSource source) {
        super(source);
    }

    @Override
    public final boolean isEnabled() {
        return this.source.isActive();
    }
}
