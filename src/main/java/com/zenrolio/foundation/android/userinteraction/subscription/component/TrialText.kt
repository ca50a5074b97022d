/*
 * A text view that shows the trial notice for whichever plan the caller reports through
 * onPlanSelectedListener. The caller passes a plan index and that plan's price text. The month and
 * year wording is read from resources once, at construction.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import com.zenrolio.foundation.android.userinteraction.subscription.R

// Plan indices, in the order of the plan buttons
internal const val PLAN_MONTHLY = 0
internal const val PLAN_YEARLY = 1
internal const val PLAN_FOREVER = 2

public class TrialText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val yearText = context.getString(R.string.subscription_trial_year)

    private val monthText = context.getString(R.string.subscription_trial_month)

    public var showForeverPrice: Boolean = false

    /**
     * The forever plan hides the view unless showForeverPrice is set, and then leaves the old text
     * in place. Every index other than PLAN_FOREVER shows the notice.
     */
    public val onPlanSelectedListener: (Int, String) -> Unit = { position, price ->
        isInvisible = position == PLAN_FOREVER && !showForeverPrice

        if (showForeverPrice && position == PLAN_FOREVER) {
            text = context.getString(R.string.subscription_trial_forever, price)
        } else if (position != PLAN_FOREVER) {
            // Only PLAN_MONTHLY gets the month wording. Any other index, including one out of
            // range, gets the year wording.
            val planText = if (position == PLAN_MONTHLY) monthText else yearText
            text = context.getString(R.string.subscription_trial_notice, price, planText)
        }
    }
}
