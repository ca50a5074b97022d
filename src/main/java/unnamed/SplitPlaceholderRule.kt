/*
 * Describes a split rule that holds an Intent for a placeholder, a set of RuleFilter matches, a
 * stickiness flag and a finish behavior. Window-size thresholds, aspect-ratio limits and the
 * default split attributes are passed to BaseSplitRule. Construction passes FinishBehavior.NEVER
 * to throwIllegalArgument. equals and hashCode start from the base class result and then add this
 * class's own fields.
 */
package unnamed

import android.content.Intent

public class SplitPlaceholderRule(
    tag: String? = null,
    filters: Set<RuleFilter>,
    private val placeholderIntent: Intent,
    public val isSticky: Boolean,
    public val finishPrimaryWithPlaceholder: BaseSplitRule.FinishBehavior = BaseSplitRule.FinishBehavior.ALWAYS,
    minWidthDp: Int = 600,
    minHeightDp: Int = 600,
    minSmallestWidthDp: Int = 600,
    maxAspectRatioInPortrait: AspectRatio = BaseSplitRule.DEFAULT_MAX_ASPECT_RATIO_IN_PORTRAIT,
    maxAspectRatioInLandscape: AspectRatio = BaseSplitRule.DEFAULT_MAX_ASPECT_RATIO_IN_LANDSCAPE,
    defaultSplitAttributes: SplitAttributes
) : BaseSplitRule(
    tag,
    minWidthDp,
    minHeightDp,
    minSmallestWidthDp,
    maxAspectRatioInPortrait,
    maxAspectRatioInLandscape,
    defaultSplitAttributes
) {

    /**
     * Init blocks and property initializers run in declaration order, so this check runs before
     * the filter set is copied.
     */
    init {
        if (finishPrimaryWithPlaceholder === BaseSplitRule.FinishBehavior.NEVER) {
            RatingPreferenceHandler.throwIllegalArgument("NEVER is not a valid configuration for SplitPlaceholderRule. Please use FINISH_ALWAYS or FINISH_ADJACENT instead or refer to the current API.")
        }
    }

    // Defensive copy of the given filters.
    private val filters: Set<RuleFilter> = Iterables.toSet(filters)

    /**
     * super.equals compares the shared base fields first. The filters are compared last and as
     * sets, so their order does not matter.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SplitPlaceholderRule -> false
            !super.equals(other) -> false
            placeholderIntent != other.placeholderIntent -> false
            isSticky != other.isSticky -> false
            finishPrimaryWithPlaceholder != other.finishPrimaryWithPlaceholder -> false
            else -> filters == other.filters
        }
    }

    /**
     * A Boolean folds in as 1231 or 1237, the same values Boolean.hashCode uses. The fields are
     * folded in the same order as equals, so equal rules hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + placeholderIntent.hashCode()
        result = 31 * result + if (isSticky) 1231 else 1237
        result = 31 * result + finishPrimaryWithPlaceholder.hashCode()
        result = 31 * result + filters.hashCode()
        return result
    }

    /**
     * tag, defaultSplitAttributes and the size and aspect-ratio fields come from BaseSplitRule.
     */
    override fun toString(): String {
        return "SplitPlaceholderRule{" +
                "tag=" + tag +
                ", defaultSplitAttributes=" + defaultSplitAttributes +
                ", minWidthDp=" + minWidthDp +
                ", minHeightDp=" + minHeightDp +
                ", minSmallestWidthDp=" + minSmallestWidthDp +
                ", maxAspectRatioInPortrait=" + maxAspectRatioInPortrait +
                ", maxAspectRatioInLandscape=" + maxAspectRatioInLandscape +
                ", placeholderIntent=" + placeholderIntent +
                ", isSticky=" + isSticky +
                ", finishPrimaryWithPlaceholder=" + finishPrimaryWithPlaceholder +
                ", filters=" + filters +
                "}"
    }
}
