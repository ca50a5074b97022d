/*
 * Recomputes the vertical shares of six stacked rows before handing off to the base layout. Each
 * row is scaled to a full width of 100 and a height weight. When the area is short for its width,
 * weight moves between the fourth and fifth rows, which keep a combined weight of 860.
 */
package unnamed;

import java.util.LinkedList;
import unnamed.Request.ChildEntry;

public final class AdjustingLayout
extends ExactLayoutBase {
    public AdjustingLayout(TransitionItem transitionItem, String string) {
        super(transitionItem, string);
    }

    @Override
    public final Dimensions adjustOffset(Dimensions layoutSize) {
        float f = layoutSize.height;
        float f2 = layoutSize.width;
        // Compares the real height with 181/939 of the width; a width of 939 and a height of 543
        // give 543 / 181 = 3.0.
        float f3 = f / (f2 / 939.0f * 181.0f);
        // The threshold is 3.15 when the current grouping separator is a comma and 3.3 otherwise.
        float f4 = NumberFormats.current().getGroupingSeparator() == ',' ? 3.15f : 3.3f;
        // When height is short for the width, the fourth row gives up height to the fifth.
        if (f3 <= f4) {
            // Since 0.19275825 is 181/939, n is zero at the threshold and negative below it,
            // truncated toward zero. For example, width 939, height 543 and threshold 3.3 give
            // 543/3.3/939 ≈ 0.1752. Subtracting 0.1928 leaves −0.0175, and ×939 ≈ −16.5 becomes
            // −16. The fourth row then gets 165 and the fifth 695.
            int n = (int)((layoutSize.height / f4 / f2 - 0.19275825f) * 939.0f);
            LinkedList<ChildEntry> rows = this.entries;
            rows.get(0).item.scale(100.0f, 8.0f);
            rows.get(1).item.scale(100.0f, 37.0f);
            rows.get(2).item.scale(100.0f, 15.0f);
            ChildEntry node = rows.get(3);
            float f5 = n;
            node.item.scale(100.0f, 181.0f + f5);
            // Only the two rows whose weights depend on n have their cached bounds refreshed after
            // scaling.
            node.bounds = node.item.getBounds();
            ChildEntry node2 = rows.get(4);
            node2.item.scale(100.0f, 679.0f - f5);
            node2.bounds = node2.item.getBounds();
            rows.get(5).item.scale(100.0f, 19.0f);
        }
        super.adjustOffset(layoutSize);
        return layoutSize;
    }
}
