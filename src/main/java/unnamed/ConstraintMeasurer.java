/*
 * Measures constraint-layout widgets through one reusable Measure object. measureWidget loads a
 * widget's dimension behaviours and size into it and turns ratio-driven match-constraint axes into
 * fixed ones. It then passes the object to the ConstraintLayout measurer and writes the measured
 * size and baseline back to the widget. resolveMatchConstraints collects the children that have a
 * match-constraint axis and flags the dependency graph for rebuild. setChildFrame sizes a
 * container and runs layout for a given pass. Because the Measure instance is shared, each
 * measureWidget call overwrites the values of the previous call.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public class ConstraintMeasurer
{
    public final WidgetContainer layout;
    public final Measure measure;
    public final ArrayList<LayoutWidget> children;
    
    public ConstraintMeasurer(final WidgetContainer layout) {
        this.children = new ArrayList<LayoutWidget>();
        this.measure = new Measure();
        this.layout = layout;
    }
    
    /**
     * The int argument is stored as the layout pass only while the measurer runs. The method
     * returns the measured flag the measurer leaves in the Measure object.
     */
    public final boolean measureWidget(final int layoutWidget, final Measurer measurer, final LayoutWidget widget) {
        final LayoutWidget.DimensionBehavior[] behaviors = widget.dimensionBehaviors;
        final int[] matchDefaults = widget.matchConstraintDefaults;
        final LayoutWidget.DimensionBehavior horizontalBehavior = behaviors[0];
        final Measure measure = this.measure;
        measure.horizontalBehavior = horizontalBehavior;
        measure.verticalBehavior = behaviors[1];
        measure.horizontalDimension = widget.getWidth();
        this.measure.verticalDimension = widget.getHeight();
        this.measure.measured = false;
        this.measure.layoutPass = layoutWidget;
        final LayoutWidget.DimensionBehavior horizontalBehavior2 = this.measure.horizontalBehavior;
        final LayoutWidget.DimensionBehavior matchConstraint = LayoutWidget.DimensionBehavior.MATCH_CONSTRAINT;
        int verticalRatio = 0;
        final boolean horizontalMatch = horizontalBehavior2 == matchConstraint;
        final boolean verticalMatch = this.measure.verticalBehavior == matchConstraint;
        int horizontalRatio;
        // An axis counts as ratio-driven only if it is MATCH_CONSTRAINT and dimensionRatio is
        // positive. For example, horizontal MATCH_CONSTRAINT with a ratio of 1.5 gives
        // horizontalRatio 1, while a ratio of 0 gives 0.
        if (horizontalMatch && widget.dimensionRatio > 0.0f) {
            horizontalRatio = 1;
        }
        else {
            horizontalRatio = 0;
        }
        if (verticalMatch && widget.dimensionRatio > 0.0f) {
            verticalRatio = 1;
        }
        final LayoutWidget.DimensionBehavior fixed = LayoutWidget.DimensionBehavior.FIXED;
        // A ratio-driven axis whose match-constraint default is 4 is handed to the measurer as
        // FIXED, so that axis is measured against its current dimension.
        if (horizontalRatio != 0 && matchDefaults[0] == 4) {
            this.measure.horizontalBehavior = fixed;
        }
        if (verticalRatio != 0 && matchDefaults[1] == 4) {
            this.measure.verticalBehavior = fixed;
        }
        ((ConstraintLayout.Measurer)measurer).measure(widget, this.measure);
        // The measurer's outputs overwrite the widget's width, height, baseline flag and baseline
        // distance.
        widget.setWidth(this.measure.measuredWidth);
        widget.setHeight(this.measure.measuredHeight);
        widget.hasBaseline = this.measure.needsBaseline;
        widget.setBaselineDistance(this.measure.baseline);
        // The pass is reset to 0 so the shared Measure object does not carry this pass into later
        // use.
        this.measure.layoutPass = 0;
        return this.measure.measured;
    }
    
    public final void resolveMatchConstraints(final WidgetContainer container) {
        // The list is cleared first so it only ever holds the children of the container passed in
        // this call.
        this.children.clear();
        for (int size = container.children.size(), i = 0; i < size; ++i) {
            final LayoutWidget child = container.children.get(i);
            final LayoutWidget.DimensionBehavior[] behaviors = child.dimensionBehaviors;
            if (behaviors[0] == LayoutWidget.DimensionBehavior.MATCH_CONSTRAINT || behaviors[1] == LayoutWidget.DimensionBehavior.MATCH_CONSTRAINT) {
                this.children.add(child);
            }
        }
        // Changing which children are match-constraint can change dependencies, so the graph is
        // marked for rebuild instead of being reused.
        container.dependencyGraph.needsRebuild = true;
    }
    
    /**
     * Minimum sizes are set to 0 while the width and height are applied, then restored, with
     * negative minimums restored as 0. For example, minWidth -5 comes back as 0 and minWidth 40
     * comes back as 40.
     */
    public final void setChildFrame(final WidgetContainer container, final int pass, final int width, final int height) {
        final int minWidth = container.minWidth;
        final int minHeight = container.minHeight;
        container.minWidth = 0;
        container.minHeight = 0;
        container.setWidth(width);
        container.setHeight(height);
        if (minWidth < 0) {
            container.minWidth = 0;
        }
        else {
            container.minWidth = minWidth;
        }
        if (minHeight < 0) {
            container.minHeight = 0;
        }
        else {
            container.minHeight = minHeight;
        }
        // The pass is set on the layout before layout() runs, so the layout sees it.
        this.layout.pass = pass;
        this.layout.layout();
    }
    
    /**
     * Carries inputs to the measurer (behaviours, dimensions, pass) and its outputs (measured
     * size, baseline, measured flag) in one object.
     */
    public static class Measure
    {
        public int baseline;
        public LayoutWidget.DimensionBehavior horizontalBehavior;
        public int horizontalDimension;
        public int layoutPass;
        public boolean measured;
        public int measuredHeight;
        public int measuredWidth;
        public boolean needsBaseline;
        public LayoutWidget.DimensionBehavior verticalBehavior;
        public int verticalDimension;
    }
    
    public interface Measurer
    {
    }
}
