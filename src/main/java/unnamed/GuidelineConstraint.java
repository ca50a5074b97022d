/*
 * Guideline-style widget for a constraint solver. One anchor stands in for all of its anchors, and
 * its position comes from a start margin, an end margin or a percent of the parent, tried in that
 * order. setOrientation chooses anchor K for orientation 1 and L otherwise. c turns the position
 * into solver equations, and S copies the value y92.n gives for the anchor into b0 or c0 by
 * orientation. setMargin flags needsUpdate so the next c call can fix the position directly.
 */
package unnamed;

import java.util.HashMap;

public class GuidelineConstraint extends xe0 {
    /**
     * -1 means unset for percent, startMargin and endMargin.
     */
    public float percent = -1.0f;
    public int startMargin = -1;
    public int endMargin = -1;
    public se0 anchor = this.L;
    public int orientation = 0;
    /**
     * Set by setMargin and cleared once c has fed the anchor's fixed value to the solver. C and D
     * both report it.
     */
    public boolean needsUpdate;

    public GuidelineConstraint() {
        // T is reset to hold only the anchor and every slot of S points at it, so lookups through
        // either reach the same anchor.
        this.T.clear();
        this.T.add(this.anchor);
        int length = this.S.length;
        for (int i = 0; i < length; i++) {
            this.S[i] = this.anchor;
        }
    }

    @Override
    public final boolean C() {
        return this.needsUpdate;
    }

    @Override
    public final boolean D() {
        return this.needsUpdate;
    }

    @Override
    public final void S(y92 system, boolean z) {
        if (this.W != null) {
            int n = y92.n(this.anchor);
            // Orientation 1 writes the value to b0, zeroes c0, passes W.m() to N and 0 to Q. Any
            // other orientation mirrors this, with W.s() going to Q.
            if (this.orientation == 1) {
                this.b0 = n;
                this.c0 = 0;
                N(this.W.m());
                Q(0);
                return;
            }
            this.b0 = 0;
            this.c0 = n;
            Q(this.W.s());
            N(0);
        }
    }

    public final void setMargin(int margin) {
        this.anchor.l(margin);
        // The fixed-value path in c also requires anchor.c to be true, so this flag alone does not
        // bypass the margin and percent equations.
        this.needsUpdate = true;
    }

    public final void setOrientation(int i) {
        // A call with the current orientation returns early, leaving anchor, T and S untouched.
        if (this.orientation != i) {
            this.orientation = i;
            this.T.clear();
            if (this.orientation == 1) {
                // Orientation 1 uses K and anything else uses L, so values other than 0 and 1
                // behave like 0.
                this.anchor = this.K;
            } else {
                this.anchor = this.L;
            }
            this.T.add(this.anchor);
            int length = this.S.length;
            for (int i2 = 0; i2 < length; i2++) {
                this.S[i2] = this.anchor;
            }
        }
    }

    @Override
    public final void c(y92 system, boolean addToGoal) {
        ye0 parent = (ye0) this.W;
        if (parent != null) {
            se0 begin = parent.k(se0.a.LEFT);
            se0 end = parent.k(se0.a.RIGHT);
            xe0 widget = this.W;
            // Starts with the LEFT/RIGHT pair and V[0]. Orientation 0 switches to TOP/BOTTOM and
            // V[1].
            boolean parentWrapContent = widget != null && widget.V[0] == xe0.a.WRAP_CONTENT;
            if (this.orientation == 0) {
                begin = parent.k(se0.a.TOP);
                end = parent.k(se0.a.BOTTOM);
                xe0 widget2 = this.W;
                parentWrapContent = widget2 != null && widget2.V[1] == xe0.a.WRAP_CONTENT;
            }
            // An already resolved position is fixed directly in the solver
            if (this.needsUpdate && this.anchor.c) {
                ri3 guide = system.k(this.anchor);
                system.d(guide, this.anchor.d());
                // In this path only a wrap-content parent gets extra relations. The start-margin
                // case adds one f call between parent end and guide, and the end-margin case adds
                // two.
                if (this.startMargin != -1) {
                    if (parentWrapContent) {
                        system.f(system.k(end), guide, 0, 5);
                    }
                } else if (this.endMargin != -1 && parentWrapContent) {
                    ri3 parentEnd = system.k(end);
                    system.f(guide, system.k(begin), 0, 5);
                    system.f(parentEnd, guide, 0, 5);
                }
                // Cleared so that later passes go back to the margin or percent equations.
                this.needsUpdate = false;
                return;
            }
            // startMargin wins over endMargin, which wins over percent. With all three unset, no
            // equation is added.
            if (this.startMargin != -1) {
                ri3 guide = system.k(this.anchor);
                system.e(guide, system.k(begin), this.startMargin, 8);
                if (parentWrapContent) {
                    system.f(system.k(end), guide, 0, 5);
                }
            } else if (this.endMargin != -1) {
                ri3 guide = system.k(this.anchor);
                ri3 parentEnd = system.k(end);
                // The end margin is passed negated, so an endMargin of 20 ties the guide to
                // parentEnd with offset -20.
                system.e(guide, parentEnd, -this.endMargin, 8);
                if (parentWrapContent) {
                    system.f(guide, system.k(begin), 0, 5);
                    system.f(parentEnd, guide, 0, 5);
                }
            } else if (this.percent != -1.0f) {
                ri3 guide = system.k(this.anchor);
                ri3 parentEnd = system.k(end);
                float f = this.percent;
                jh row = system.l();
                // The row gets coefficient -1 for guide and percent for parentEnd. With percent
                // 0.5 it relates the guide to half of parentEnd, and begin is not used.
                row.d.k(guide, -1.0f);
                row.d.k(parentEnd, f);
                system.c(row);
            }
        }
    }

    @Override
    public final boolean d() {
        return true;
    }

    @Override
    public final void h(xe0 widget, HashMap<xe0, xe0> map) {
        // Copies the three position settings from the source and applies its orientation through
        // setOrientation, which rebuilds anchor, T and S. The cast fails for a widget of any other
        // class.
        super.h(widget, map);
        GuidelineConstraint guideline = (GuidelineConstraint) widget;
        this.percent = guideline.percent;
        this.startMargin = guideline.startMargin;
        this.endMargin = guideline.endMargin;
        setOrientation(guideline.orientation);
    }

    @Override
    public final se0 k(se0.a type) {
        // Ordinals 1 and 3 yield the anchor only in orientation 1, and 2 and 4 only in orientation
        // 0. Everything else returns null. Because the match is by ordinal, reordering the se0.a
        // constants changes the result.
        switch (type.ordinal()) {
            case 1:
            case 3:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                return null;
            case 2:
            case 4:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                return null;
            default:
                return null;
        }
    }
}
