/*
 * Dependency node holding a widget run's measured dimension; resolving it records the value and
 * asks every registered dependency to update.
 */
package unnamed;

import java.util.ArrayList;

public class DimensionDependency extends DependencyNode {
    public int measuredValue;

    public DimensionDependency(WidgetRun widgetRun) {
        super(widgetRun);
        // Horizontal runs get a horizontal dimension node, and any other run type is treated as
        // vertical.
        if (widgetRun instanceof HorizontalWidgetRun) {
            this.type = DependencyNode.Type.HORIZONTAL_DIMENSION;
        } else {
            this.type = DependencyNode.Type.VERTICAL_DIMENSION;
        }
    }

    @Override
    public final void resolve(int i) {
        // Later calls are ignored, so the first resolved value sticks and dependents are not
        // notified again.
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = i;
        ArrayList dependencies = this.dependencies;
        // The size is read once, so dependencies added while the loop runs are not visited.
        int size = dependencies.size();
        int index = 0;
        while (index < size) {
            Object item = dependencies.get(index);
            index++;
            Dependency dependency = (Dependency) item;
            dependency.update(dependency);
        }
    }
}
