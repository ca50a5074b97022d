package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stacks the sign, exponent, first, exponent and unit rows vertically; equal weight wraps the
 * stack in a ring pair.
 */
public class PairedRingsNode extends LayoutNode {
    public PairedRingsNode(@NonNull CalcModel calcModel, @NonNull EqualsView orLeftSign, @NonNull ExponentLayout rightSign,
                           @NonNull EqualsView first, @NonNull ExponentLayout second,
                           @NonNull EqualsView unit, @Nullable String rightText, boolean equalsEqualWeight) {

        Tracker vertical = new Tracker(null, rightText);

        // Spacing after each sign row is 12.5 with equal weight and 15 otherwise.
        float exponentMargin = equalsEqualWeight ? 12.5f : 15f;

        // Sign rows use scale (100, 85); exponent rows use (100, 100).
        vertical.addChild(Spacing.of(orLeftSign.scale(100f, 85f), exponentMargin));

        LayoutNode right = new ExponentNode(calcModel, new ExponentView(calcModel, rightSign), new NullDefaultProvider());
        right.scale(100f, 100f);
        vertical.addChild(right);

        vertical.addChild(Spacing.of(first.scale(100f, 85f), exponentMargin));

        LayoutNode result = new ExponentNode(calcModel, new ExponentView(calcModel, second), new NullDefaultProvider());
        result.scale(100f, 100f);
        vertical.addChild(result);

        vertical.addChild(Spacing.of(unit.scale(100f, 85f), exponentMargin));

        // Only the equal-weight layout goes through RingLayouts.pair; otherwise the stack itself
        // becomes the root.
        if (equalsEqualWeight) {
            LayoutNode s = RingLayouts.pair(vertical, 100f, 100f,
                    0f, 2f, 100f,
                    91f);
            root = s;
        } else {
            vertical.scale(100f, 100f);

            root = vertical;
        }


    }
}
