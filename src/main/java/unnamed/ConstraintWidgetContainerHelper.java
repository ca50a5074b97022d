/*
 * Container-side helpers for constraint layout. markChildrenForUpdate flags the current children,
 * and measureWidget asks a measurer for one child's size and copies the answer onto that child.
 * The measurer is looked up from the parent container and cached in cachedMeasure, and one Measure
 * object is reused across measureWidget calls.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ConstraintWidgetContainerHelper extends HelperWidgetBase {
    public int measureCount;
    public int passCount;
    public ConstraintMeasurer.Measurer cachedMeasure = null;
    public final ConstraintMeasurer.Measure measureResult = new ConstraintMeasurer.Measure();
    public int offsetX = 0;
    public int offsetY = 0;
    public int paddingX = 0;
    public int paddingY = 0;
    public int minWidth = 0;
    public int minHeight = 0;
    public boolean needsRelayout = false;

    @Override
    public final void markChildrenForUpdate() {
        // Only the first childCount slots are visited, and null slots are skipped.
        for (int i = 0; i < this.childCount; i++) {
            LayoutWidget widget = this.children[i];
            if (widget != null) {
                widget.needsUpdate = true;
            }
        }
    }

    public void onLayoutBounds(int i, int i2, int i3, int i4) {
    }

    public final void measureWidget(LayoutWidget widget, LayoutWidget.SizeBehaviour horizontalBehaviour, int width, LayoutWidget.SizeBehaviour verticalBehaviour, int height) {
        ConstraintMeasurer.Measurer measurer;
        // Take the measurer from the parent container when none is cached yet.
        while (true) {
            // Each pass either finds a cached measurer and stops, stops at a missing parent, or
            // copies the parent's measurer into the cache and checks again.
            measurer = this.cachedMeasure;
            if (measurer != null) {
                break;
            }
            LayoutWidget parent = this.parent;
            if (parent == null) {
                break;
            } else {
                this.cachedMeasure = ((WidgetContainer) parent).measurer;
            }
        }
        // The same Measure instance is overwritten on every call, so its fields hold only the
        // latest request and result.
        ConstraintMeasurer.Measure measure = this.measureResult;
        measure.horizontalBehavior = horizontalBehaviour;
        measure.verticalBehavior = verticalBehaviour;
        measure.horizontalDimension = width;
        measure.verticalDimension = height;
        ((ConstraintLayout.b) measurer).b(widget, measure);
        // These results are read back from the shared Measure after the measurer has filled it.
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.hasBaseline = measure.needsBaseline;
        widget.setBaselineDistance(measure.baseline);
    }
}
