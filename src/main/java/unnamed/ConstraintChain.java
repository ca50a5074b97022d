/*
 * Holds chain layout data for one widget: anchor widgets for each side and for center and
 * baseline, measured size, a fixed flag per side, a weight starting at 0 and a dependents list.
 * Only widget, style and isRtl are set at construction; callers fill the rest.
 */
package unnamed;

import java.util.ArrayList;

public class ConstraintChain {
   public LayoutWidget baselineAnchor;
   public LayoutWidget bottomAnchor;
   public LayoutWidget centerAnchor;
   public LayoutWidget leftAnchor;
   public LayoutWidget rightAnchor;
   public LayoutWidget topAnchor;
   public ArrayList<LayoutWidget> dependents;
   public int measuredWidth;
   public int measuredHeight;
   public boolean isBottomFixed;
   public boolean isLeftFixed;
   public boolean isRightFixed;
   public boolean isTopFixed;
   public float weight = 0.0F;
   public final LayoutWidget widget;
   public final int style;
   public final boolean isRtl;

   public ConstraintChain(LayoutWidget widget, int style, boolean isRtl) {
      this.widget = widget;
      this.style = style;
      this.isRtl = isRtl;
   }
}
