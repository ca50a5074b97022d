/*
 * Resolves a child widget's size against its container on each axis where the child matches the
 * parent and the container does not wrap its content. For such an axis it creates solver variables
 * for both anchors, fixes them to the margins with equalities, and writes position and size
 * straight onto the widget. Both resolution fields are reset to -1 first and set to 2 for each
 * axis handled this way.
 */
package unnamed;

public class ConstraintWidgetSolver {
    public static final boolean[] flags;

    static {
        flags = new boolean[3];
    }

    public static void solveDimensions(final WidgetContainer container, final EquationSystem system, final Widget widget) {
        widget.horizontalResolution = -1;
        final Anchor baseline = widget.baseline;
        final Anchor bottom = widget.bottom;
        final Anchor top = widget.top;
        final Anchor right = widget.right;
        final Anchor left = widget.left;
        widget.verticalResolution = -1;
        final Widget.SizeBehavior parentHorizontal = container.sizeBehaviors[0];
        final Widget.SizeBehavior matchParent = Widget.SizeBehavior.MATCH_PARENT;
        // Horizontal pass, index 0 of sizeBehaviors. Container width 300, left margin 10 and right
        // margin 20 give x 10 and width 300 - 20 - 10 = 270; the width is raised to minWidth if it
        // is smaller.
        if (parentHorizontal != Widget.SizeBehavior.WRAP_CONTENT && widget.sizeBehaviors[0] == matchParent) {
            final int leftMargin = left.margin;
            final int rightEdge = container.getWidth() - right.margin;
            left.variable = system.createVariable(left);
            right.variable = system.createVariable(right);
            system.addEquality(left.variable, leftMargin);
            system.addEquality(right.variable, rightEdge);
            widget.horizontalResolution = 2;
            widget.x = leftMargin;
            final int width = rightEdge - leftMargin;
            widget.width = width;
            final int minWidth = widget.minWidth;
            if (width < minWidth) {
                widget.width = minWidth;
            }
        }
        // The vertical pass mirrors the horizontal one, using index 1 and the top and bottom
        // anchors.
        if (container.sizeBehaviors[1] != Widget.SizeBehavior.WRAP_CONTENT && widget.sizeBehaviors[1] == matchParent) {
            final int topMargin = top.margin;
            final int bottomEdge = container.getHeight() - bottom.margin;
            top.variable = system.createVariable(top);
            bottom.variable = system.createVariable(bottom);
            system.addEquality(top.variable, topMargin);
            system.addEquality(bottom.variable, bottomEdge);
            // 8 is the GONE visibility
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                // A baseline variable is created only when baselineDistance is positive or the
                // widget is gone. It is pinned at topMargin + baselineDistance.
                baseline.variable = system.createVariable(baseline);
                system.addEquality(baseline.variable, topMargin + widget.baselineDistance);
            }
            widget.verticalResolution = 2;
            widget.y = topMargin;
            final int height = bottomEdge - topMargin;
            widget.height = height;
            final int minHeight = widget.minHeight;
            if (height < minHeight) {
                widget.height = minHeight;
            }
        }
    }

    /**
     * True only when every bit of n2 is set in n. n = 0b110 with n2 = 0b100 gives true, while n2 =
     * 0b011 gives false; n2 = 0 always gives true.
     */
    public static final boolean hasFlag(final int n, final int n2) {
        return (n & n2) == n2;
    }
}
