/*
 * Sets padding on each view this helper references from percentages held in one shared
 * PaddingPercentages object. Both m and n end in applyPadding, and n runs the superclass n first.
 * For each measured view, applyPadding spreads the percentages from the overall value to the axes
 * and from the axes to the sides, then sets all four paddings at once. These values are written
 * back into paddingHelper, so they carry over to later views and calls.
 */
package com.zenrolio.foundation.android.widget.constraint

import padding.PaddingPercentages
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.b_2

/**
 * Constraint helper that sets the padding of its referenced views
 * as a percentage of each view's measured size.
 */
class PercentPadding @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : b_2(context, attrs, defStyleAttr) {

    /**
     * Padding percentages read from the XML attributes.
     */
    @JvmField
    val paddingHelper = PaddingPercentages(this, attrs)

    override fun m(container: ConstraintLayout) = applyPadding(container)

    override fun n(container: ConstraintLayout) {
        super.n(container)
        applyPadding(container)
    }

    fun applyPadding(layout: ConstraintLayout) {
        for (id in referencedIds) {
            val view = layout.getViewById(id)
            // Views with a zero measured width or height keep their padding unchanged.
            if (view.measuredHeight != 0 && view.measuredWidth != 0) {
                // The overall value overrides both axes, each axis overrides its two sides
                if (paddingHelper.percent != -1f) {
                    // A value of -1f counts as unset and is skipped. For example, percent 0.1 sets
                    // both axes to 0.1, and the steps below then copy that to all four sides.
                    paddingHelper.percentVertical = paddingHelper.percent
                    paddingHelper.percentHorizontal = paddingHelper.percent
                }

                // This must run after the overall step so that a value copied there also reaches
                // the sides.
                if (paddingHelper.percentHorizontal != -1f) {
                    paddingHelper.percentRight = paddingHelper.percentHorizontal
                    paddingHelper.percentLeft = paddingHelper.percentHorizontal
                }

                if (paddingHelper.percentVertical != -1f) {
                    paddingHelper.percentBottom = paddingHelper.percentVertical
                    paddingHelper.percentTop = paddingHelper.percentVertical
                }

                // Left and right padding use the measured width, and top and bottom use the
                // measured height. Each side's current padding is passed along too.
                view.setPadding(
                    PaddingPercentages.computePadding(view.measuredWidth, paddingHelper.percentLeft, view.paddingLeft),
                    PaddingPercentages.computePadding(view.measuredHeight, paddingHelper.percentTop, view.paddingTop),
                    PaddingPercentages.computePadding(view.measuredWidth, paddingHelper.percentRight, view.paddingRight),
                    PaddingPercentages.computePadding(view.measuredHeight, paddingHelper.percentBottom, view.paddingBottom),
                )
            }
        }
    }
}
