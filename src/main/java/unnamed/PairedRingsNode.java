/*
 * Builds a vertical stack for this layout node and stores it in root. Three text labels, each
 * followed by a margin, alternate with two exponent nodes. root is either that stack wrapped by
 * RingLayouts.pair or the stack itself, depending on equalsEqualWeight.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PairedRingsNode extends LayoutNode {
    public PairedRingsNode(@NonNull LayoutFactory calcModel, @NonNull TextLabelView orLeftSign, @NonNull ExponentLayout rightSign,
                           @NonNull TextLabelView first, @NonNull ExponentLayout second,
                           @NonNull TextLabelView unit, @Nullable String rightText, boolean equalsEqualWeight) {

        Tracker vertical = new Tracker(null, rightText);

        // The margin after each label is 12.5 when equalsEqualWeight is set and 15 otherwise.
        float exponentMargin = equalsEqualWeight ? 12.5f : 15f;

        // Labels are scaled 100 by 85 and exponent nodes 100 by 100 before each is added.
        vertical.add(Spacing.spaceAfter(orLeftSign.scale(100f, 85f), exponentMargin));

        SceneItem right = new ExponentNode(calcModel, new ExponentView(calcModel, rightSign), new NullDefaultProvider());
        right.scale(100f, 100f);
        vertical.add(right);

        vertical.add(Spacing.spaceAfter(first.scale(100f, 85f), exponentMargin));

        SceneItem result = new ExponentNode(calcModel, new ExponentView(calcModel, second), new NullDefaultProvider());
        result.scale(100f, 100f);
        vertical.add(result);

        vertical.add(Spacing.spaceAfter(unit.scale(100f, 85f), exponentMargin));

        // Only the false branch scales the stack itself. The true branch passes it to
        // RingLayouts.pair with fixed numbers and uses the returned item as root.
        if (equalsEqualWeight) {
            SceneItem s = RingLayouts.pair(vertical, 100f, 100f,
                    0f, 2f, 100f,
                    91f);
            root = s;
        } else {
            vertical.scale(100f, 100f);

            root = vertical;
        }


    }
}
