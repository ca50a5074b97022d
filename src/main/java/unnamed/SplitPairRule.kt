/*
 * A split rule for activity pairs that adds pair filters, a finish behaviour for each side and a
 * clearTop flag to the base SplitRule's size and aspect-ratio limits. Only the base-class
 * parameters are passed to the superclass. The four added values are kept here and take part in
 * equality, hashing and toString together with the inherited state.
 */
package unnamed

class SplitPairRule(
    val filters: Set<SplitPairFilter>,
    defaultSplitAttributes: SplitAttributes,
    tag: String? = null,
    val finishPrimaryWithSecondary: SplitRule.FinishBehavior = SplitRule.FinishBehavior.DEFAULT_PRIMARY,
    val finishSecondaryWithPrimary: SplitRule.FinishBehavior = SplitRule.FinishBehavior.DEFAULT_SECONDARY,
    val clearTop: Boolean = false,
    minWidthDp: Int = 600,
    minHeightDp: Int = 600,
    minSmallestWidthDp: Int = 600,
    maxAspectRatioInPortrait: AspectRatio = SplitRule.DEFAULT_MAX_ASPECT_RATIO_PORTRAIT,
    maxAspectRatioInLandscape: AspectRatio = SplitRule.DEFAULT_MAX_ASPECT_RATIO_LANDSCAPE,
) : SplitRule(
    tag,
    minWidthDp,
    minHeightDp,
    minSmallestWidthDp,
    maxAspectRatioInPortrait,
    maxAspectRatioInLandscape,
    defaultSplitAttributes,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SplitPairRule) {
            return false
        }
        // Inherited state, as SplitRule.equals defines it, must match before the pair-specific
        // fields are compared.
        if (!super.equals(other)) {
            return false
        }
        return filters == other.filters &&
                finishPrimaryWithSecondary == other.finishPrimaryWithSecondary &&
                finishSecondaryWithPrimary == other.finishSecondaryWithPrimary &&
                clearTop == other.clearTop
    }

    override fun hashCode(): Int {
        // Starts from the base hash and folds in each added field with the 31 multiplier. These
        // are the same fields that equals checks, so equal rules hash alike.
        var result = super.hashCode()
        result = 31 * result + filters.hashCode()
        result = 31 * result + finishPrimaryWithSecondary.hashCode()
        result = 31 * result + finishSecondaryWithPrimary.hashCode()
        result = 31 * result + clearTop.hashCode()
        return result
    }

    override fun toString(): String {
        // Lists the inherited fields first and the pair-specific ones after them, under the simple
        // class name.
        return SplitPairRule::class.java.simpleName + "{tag=" + tag +
                ", defaultSplitAttributes=" + defaultSplitAttributes +
                ", minWidthDp=" + minWidthDp +
                ", minHeightDp=" + minHeightDp +
                ", minSmallestWidthDp=" + minSmallestWidthDp +
                ", maxAspectRatioInPortrait=" + maxAspectRatioInPortrait +
                ", maxAspectRatioInLandscape=" + maxAspectRatioInLandscape +
                ", clearTop=" + clearTop +
                ", finishPrimaryWithSecondary=" + finishPrimaryWithSecondary +
                ", finishSecondaryWithPrimary=" + finishSecondaryWithPrimary +
                ", filters=" + filters + "}"
    }
}
